// Stand-in for an obfuscated Play Billing class (billing library): a successful call's log entry,
// with its details (t, set by w).
package com.google.android.gms.internal.play_billing;

public class L1_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new L1_2();
    }

    public Object l() {
        return new K1_2(this);
    }

    public a2_2 t() {
        Object details = fields.get("details");
        return details != null ? (a2_2) details : new a2_2();
    }

    public static void w(L1_2 success, a2_2 details) {
        success.fields.put("details", details);
    }
}
