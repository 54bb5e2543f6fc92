// Stand-in for an obfuscated Google Mobile Ads request's arguments (ad SDK), which the app's code only hands on.
package com.google.android.gms.internal.ads;

public class Jt {
    public final yt target;
    public final qt settings;
    public final Object extra;

    public Jt(yt target, qt settings, Object extra) {
        this.target = target;
        this.settings = settings;
        this.extra = extra;
    }
}
