// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): clears a
// conditional property by name.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class p3_2 implements Runnable {
    private final D3_2 service;
    private final String name;

    public p3_2(D3_2 service, String name, String expiredEvent, Bundle expiredParams) {
        this.service = service;
        this.name = name;
    }

    @Override
    public void run() {
        service.clearProperty(name);
    }
}
