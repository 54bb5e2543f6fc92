// Stand-in for an obfuscated Play Billing class (billing library): the billing logger's context,
// with its response code (E) and time.
package com.google.android.gms.internal.play_billing;

public class U1_2 extends y0_2 {
    @Override
    protected y0_2 empty() {
        return new U1_2();
    }

    public Object l() {
        return new T1_2(this);
    }

    public static void E(U1_2 context, int code) {
        context.fields.put("code", code);
    }
}
