// Stand-in for an obfuscated Play Billing class (billing library): one billing log, made for a
// logging context (f) with one entry: a startup event (w), a broadcast action (x), an interaction
// (r), metrics (s), a failure (u) or a success (v).
package com.google.android.gms.internal.play_billing;

public class c2_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new c2_2();
    }

    public static Builder t() {
        return new Builder();
    }

    public static void w(c2_2 log, P1_2 event) {
        log.fields.put("startup", event);
    }

    public static void x(c2_2 log, S1_2 action) {
        log.fields.put("action", action);
    }

    public static void r(c2_2 log, i2_2 interaction) {
        log.fields.put("interaction", interaction);
    }

    public static void s(c2_2 log, j2_2 metrics) {
        log.fields.put("metrics", metrics);
    }

    public static void u(c2_2 log, J1_2 failure) {
        log.fields.put("failure", failure);
    }

    public static void v(c2_2 log, L1_2 success) {
        log.fields.put("success", success);
    }

    public static class Builder extends y0_2.Builder {
        Builder() {
            super(new c2_2());
        }

        public void f(U1_2 context) {
            c();
            b.fields.put("context", context);
        }
    }
}
