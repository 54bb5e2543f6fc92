// Stand-in for an obfuscated Google Mobile Ads class (ad SDK): a seek point of a media stream.
package com.google.android.gms.internal.ads;

public class J_2 extends U_2 {
    public final int kind;
    public final long time;
    public final K source;

    public J_2(int kind, long time, K source) {
        this.kind = kind;
        this.time = time;
        this.source = source;
    }
}
