// Stand-in for Google Mobile Ads' client log (ad SDK): zzh logs an error, zze a message.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private zzo() {
    }

    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zze(String message) {
        Log.e("Ads", message);
    }
}
