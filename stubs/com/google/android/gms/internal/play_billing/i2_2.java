// Stand-in for an obfuscated Play Billing class (billing library): a user interaction, as a billing log
// entry.
package com.google.android.gms.internal.play_billing;

public class i2_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new i2_2();
    }
}
