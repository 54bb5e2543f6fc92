// Stand-in for an obfuscated Play Billing class (billing library): a failed call's log entry, with
// its details (w, set by r).
package com.google.android.gms.internal.play_billing;

public class J1_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new J1_2();
    }

    public Object l() {
        return new I1_2(this);
    }

    public a2_2 w() {
        Object details = fields.get("details");
        return details != null ? (a2_2) details : new a2_2();
    }

    public static void r(J1_2 failure, a2_2 details) {
        failure.fields.put("details", details);
    }
}
