// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): sets a
// conditional property ("origin", "name", "value").
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class o3_2 implements Runnable {
    private final D3_2 service;
    private final Bundle property;

    public o3_2(D3_2 service, Bundle property, int kind) {
        this.service = service;
        this.property = property;
    }

    @Override
    public void run() {
        service.setProperty(new Bundle(property));
    }
}
