// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): an ad
// unit's exposure begins (kind 2) or ends (kind 1).
package com.google.android.gms.internal.measurement;

public class q3_2 implements Runnable {
    private final D3_2 service;
    private final String adUnit;
    private final int kind;

    public q3_2(D3_2 service, String adUnit, int kind) {
        this.service = service;
        this.adUnit = adUnit;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.expose(adUnit, kind == 2);
    }
}
