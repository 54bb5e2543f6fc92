// Stand-in for an obfuscated Play Billing class (as the app was built against it): c is the
// callback that it hands on.
package com.google.android.gms.internal.play_billing;

public final class a0_2 {
    public final Object c;

    public a0_2(Object c) {
        this.c = c;
    }
}
