// Stand-in for an obfuscated Play Billing class (billing library): a billing result in a log entry
// (its response code, g, and debug message, u).
package com.google.android.gms.internal.play_billing;

public class O1_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new O1_2();
    }

    public static Builder s() {
        return new Builder();
    }

    public static void u(O1_2 result, String debugMessage) {
        result.fields.put("debugMessage", debugMessage);
    }

    public static class Builder extends y0_2.Builder {
        Builder() {
            super(new O1_2());
        }

        public void g(int responseCode) {
            c();
            b.fields.put("responseCode", responseCode);
        }
    }
}
