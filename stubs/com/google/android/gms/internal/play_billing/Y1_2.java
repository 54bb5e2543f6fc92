// Stand-in for an obfuscated Play Billing class (billing library): a log entry's details builder.
package com.google.android.gms.internal.play_billing;

public class Y1_2 extends y0_2.Builder {
    Y1_2(a2_2 details) {
        super(details);
    }
}
