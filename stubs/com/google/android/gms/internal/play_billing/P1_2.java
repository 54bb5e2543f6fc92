// Stand-in for an obfuscated Play Billing class (billing library): a startup event, as a billing log
// entry.
package com.google.android.gms.internal.play_billing;

public class P1_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new P1_2();
    }
}
