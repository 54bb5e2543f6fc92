// Stand-in for an obfuscated Play Billing class (billing library): a call's metrics, as a billing log
// entry.
package com.google.android.gms.internal.play_billing;

public class j2_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new j2_2();
    }
}
