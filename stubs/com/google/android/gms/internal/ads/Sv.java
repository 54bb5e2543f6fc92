// Stand-in for an obfuscated Google Mobile Ads holder (ad SDK): a is its value.
package com.google.android.gms.internal.ads;

public class Sv {
    public static final Object a = new Object();
}
