// Stand-in for a Google Mobile Ads flag holder (ad SDK): c, whether load results go to a tracker, is off.
package com.google.android.gms.internal.ads;

public class B8_2 {
    public static final a8_2 c = new a8_2(false);
}
