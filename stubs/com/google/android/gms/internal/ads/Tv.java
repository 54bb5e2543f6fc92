// Stand-in for an obfuscated Google Mobile Ads holder (ad SDK): a is its value.
package com.google.android.gms.internal.ads;

public class Tv {
    public static final Object a = new Object();
}
