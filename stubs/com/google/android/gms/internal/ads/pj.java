// Stand-in for an obfuscated Google Mobile Ads request settings (ad SDK): l is its format code.
package com.google.android.gms.internal.ads;

public class pj {
    public int l;
}
