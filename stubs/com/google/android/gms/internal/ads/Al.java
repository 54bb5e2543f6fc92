// Stand-in for an obfuscated Google Mobile Ads class (ad SDK): holds a sorted table of times.
package com.google.android.gms.internal.ads;

public class Al {
    public Object b;
}
