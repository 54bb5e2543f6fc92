// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): logs an
// event with its origin, name and parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class n3_2 implements Runnable {
    private final D3_2 service;
    private final String origin;
    private final String name;
    private final Bundle params;

    public n3_2(D3_2 service, String origin, String name, Bundle params, boolean fromApp) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        service.logEvent(origin, name, params);
    }
}
