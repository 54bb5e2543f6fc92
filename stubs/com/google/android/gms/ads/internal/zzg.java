// Stand-in for a Google Mobile Ads listener (ad SDK): a view that an ad loads into, and two further events.
package com.google.android.gms.ads.internal;

public interface zzg {
    void zza(android.view.View view);

    void zzb();

    void zzc();
}
