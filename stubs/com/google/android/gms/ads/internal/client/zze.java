// Stand-in for Google Mobile Ads' ad error (ad SDK): its code zza.
package com.google.android.gms.ads.internal.client;

public class zze {
    public final int zza;

    public zze(int zza) {
        this.zza = zza;
    }
}
