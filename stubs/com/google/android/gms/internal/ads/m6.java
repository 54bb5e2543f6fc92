// Stand-in for Google Mobile Ads' signal hash entry (ad SDK): a window's hash (b) and its words.
package com.google.android.gms.internal.ads;

public class m6 {
    public final long b;
    public final String words;

    public m6(long hash, String words) {
        this.b = hash;
        this.words = words;
    }
}
