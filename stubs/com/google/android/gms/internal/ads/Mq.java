// Stand-in for an obfuscated Google Mobile Ads component (ad SDK): e is its owner.
package com.google.android.gms.internal.ads;

public class Mq {
    public Object e;
}
