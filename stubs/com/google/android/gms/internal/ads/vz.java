// Stand-in for Google Mobile Ads' future callback (ad SDK): a result or a failure.
package com.google.android.gms.internal.ads;

public interface vz {
    void zzb(Object result);

    void zza(Throwable error);
}
