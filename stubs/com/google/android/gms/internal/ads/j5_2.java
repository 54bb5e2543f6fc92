// Stand-in for an obfuscated Google Mobile Ads wrapper (ad SDK), which the app's code only hands on.
package com.google.android.gms.internal.ads;

public class j5_2 {
    public final Object value;
    public final int kind;

    public j5_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
