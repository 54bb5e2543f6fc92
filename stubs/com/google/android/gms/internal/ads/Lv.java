// Stand-in for Google Mobile Ads' obfuscated flags settings (ad SDK): b, whether the flags are fetched at start.
package com.google.android.gms.internal.ads;

public class Lv {
    public final boolean b;

    public Lv(boolean b) {
        this.b = b;
    }
}
