// Stand-in for Google Mobile Ads' logger (ad SDK): zzb logs to the Android log.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static void zzb(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }
}
