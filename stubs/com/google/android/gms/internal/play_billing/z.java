// Stand-in for an obfuscated Play Billing class (as the app was built against it): c is the tag that
// its broadcast manager logs under.
package com.google.android.gms.internal.play_billing;

public final class z {
    public static final String c = "BillingBroadcastManager";

    private z() {
    }
}
