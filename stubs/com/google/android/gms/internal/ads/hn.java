// Stand-in for an obfuscated Google Mobile Ads request (ad SDK), which the app's code only hands on.
package com.google.android.gms.internal.ads;

public class hn {
    public final to part;
    public final Object extra;
    public final int count;

    public hn(to part, Object extra, int count) {
        this.part = part;
        this.extra = extra;
        this.count = count;
    }
}
