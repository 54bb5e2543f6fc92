// Stand-in for an obfuscated Play Billing class (billing library): a log entry's details, with its
// flag (s).
package com.google.android.gms.internal.play_billing;

public class a2_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new a2_2();
    }

    public Object l() {
        return new Y1_2(this);
    }

    public static void s(a2_2 details, boolean flag) {
        details.fields.put("flag", flag);
    }
}
