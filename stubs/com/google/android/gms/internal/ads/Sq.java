// Stand-in for an obfuscated Google Mobile Ads holder (ad SDK): a is what it holds.
package com.google.android.gms.internal.ads;

public class Sq {
    public Object a;
}
