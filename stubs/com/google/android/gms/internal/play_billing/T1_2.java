// Stand-in for an obfuscated Play Billing class (billing library): the logging context's builder;
// h sets the time.
package com.google.android.gms.internal.play_billing;

public class T1_2 extends y0_2.Builder {
    T1_2(U1_2 context) {
        super(context);
    }

    public void h(long time) {
        c();
        b.fields.put("time", time);
    }
}
