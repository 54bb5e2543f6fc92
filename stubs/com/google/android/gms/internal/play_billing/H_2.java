// Stand-in for an obfuscated Play Billing class (as the app was built against it): j is the
// broadcast manager's registration lock.
package com.google.android.gms.internal.play_billing;

public final class H_2 {
    public static final Object j = new Object();

    private H_2() {
    }
}
