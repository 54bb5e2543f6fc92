// Stand-in for an obfuscated class of Google Mobile Ads (ad SDK): the size of an ad request, as
// flags for its special sizes and the width and height of a fixed one. Only the fields read are here.
package com.google.android.gms.ads.internal.client;

public class zzs {
    public boolean zzd;
    public boolean zzh;
    public boolean zzi;
    public int zzc_2;
    public int zzf_2;
}
