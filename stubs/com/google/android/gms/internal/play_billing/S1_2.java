// Stand-in for an obfuscated Play Billing class (billing library): a broadcast action's log entry
// (u marks it as a broadcast, w its kind, v the broadcast, s the action, t the billing result).
package com.google.android.gms.internal.play_billing;

public class S1_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new S1_2();
    }

    public static Builder r() {
        return new Builder();
    }

    public static void u(S1_2 action) {
        action.fields.put("broadcast", true);
    }

    public static void w(S1_2 action, int kind) {
        action.fields.put("kind", kind);
    }

    public static void v(S1_2 action, g2_2 broadcast) {
        action.fields.put("broadcastAction", broadcast);
    }

    public static void s(S1_2 action, Q1_2 type) {
        action.fields.put("action", type);
    }

    public static void t(S1_2 action, O1_2 result) {
        action.fields.put("result", result);
    }

    public static class Builder extends y0_2.Builder {
        Builder() {
            super(new S1_2());
        }
    }
}
