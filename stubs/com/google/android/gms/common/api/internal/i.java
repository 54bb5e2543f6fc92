// Stand-in for Play services' listener holder (obfuscated name, as the app was built against it).
package com.google.android.gms.common.api.internal;

public class i {
    public final Object listener;

    public i(Object listener) {
        this.listener = listener;
    }
}
