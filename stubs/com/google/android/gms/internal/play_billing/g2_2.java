// Stand-in for an obfuscated Play Billing class (billing library): a broadcast that the library received, as a billing log
// entry.
package com.google.android.gms.internal.play_billing;

public class g2_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new g2_2();
    }
}
