// Stand-in for an obfuscated Google Mobile Ads step (ad SDK), which the app's code only hands on.
package com.google.android.gms.internal.ads;

public class Wd {
    public final Object owner;
    public final int kind;

    public Wd(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
