// Stand-in for a Google Mobile Ads flag holder (ad SDK): b (send the package name), c (the "mf" value) and d (the flags' refresh interval, an hour), at their defaults.
package com.google.android.gms.internal.ads;

public class G8_2 {
    public static final a8_2 b = new a8_2(false);
    public static final a8_2 c = new a8_2(false);
    public static final a8_2 d = new a8_2(3600000L);
}
