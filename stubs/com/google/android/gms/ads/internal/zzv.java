// Stand-in for Google Mobile Ads' service locator (ad SDK): zzC() is the clock.
package com.google.android.gms.ads.internal;

public class zzv {
    public static Object zzC() {
        return com.google.android.gms.common.util.DefaultClock.getInstance();
    }
}
