// Stand-in for an obfuscated Play Billing class (billing library): a successful call's log entry
// builder.
package com.google.android.gms.internal.play_billing;

public class K1_2 extends y0_2.Builder {
    K1_2(L1_2 success) {
        super(success);
    }
}
