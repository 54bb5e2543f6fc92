// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): turns
// analytics collection on or off.
package com.google.android.gms.internal.measurement;

public class r3_2 implements Runnable {
    private final D3_2 service;
    private final boolean enabled;

    public r3_2(D3_2 service, boolean enabled) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        service.collectionEnabled = enabled;
    }
}
