// Stand-in for an obfuscated Google Mobile Ads component (ad SDK): b is its loader.
package com.google.android.gms.internal.ads;

public class Qq {
    public Object b;
}
