// Stand-in for Google Mobile Ads' request targeting (ad SDK): the requested orientation (zza).
package com.google.android.gms.ads.internal.client;

public class zzy {
    public int zza;
}
