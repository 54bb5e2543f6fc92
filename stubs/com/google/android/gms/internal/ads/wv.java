// Stand-in for an obfuscated Google Mobile Ads class (ad SDK): holds the view (b) that its fade
// animation changes.
package com.google.android.gms.internal.ads;

public class wv {
    public final Object b;

    public wv(Object b) {
        this.b = b;
    }
}
