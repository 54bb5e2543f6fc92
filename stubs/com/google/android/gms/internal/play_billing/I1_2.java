// Stand-in for an obfuscated Play Billing class (billing library): a failed call's log entry
// builder.
package com.google.android.gms.internal.play_billing;

public class I1_2 extends y0_2.Builder {
    I1_2(J1_2 failure) {
        super(failure);
    }
}
