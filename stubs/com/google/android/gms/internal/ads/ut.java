// Stand-in for a Google Mobile Ads pair of values (ad SDK): a and b.
package com.google.android.gms.internal.ads;

public class ut {
    public final String a;
    public final String b;

    public ut(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
