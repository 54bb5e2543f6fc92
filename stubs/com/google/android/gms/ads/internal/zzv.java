// Stand-in for Google Mobile Ads' service locator (ad SDK): zzC() is the clock, zzp() the error
// reporter (it logs what it is given), zzj() its overlay service (nothing to start here).
package com.google.android.gms.ads.internal;

public class zzv {
    public static Object zzC() {
        return com.google.android.gms.common.util.DefaultClock.getInstance();
    }

    public static ErrorReporter zzp() {
        return new ErrorReporter();
    }

    public static class ErrorReporter {
        public void h(String where, Throwable error) {
            android.util.Log.e("Ads", where, error);
        }
    }

    public static void zzj() {
    }
}
