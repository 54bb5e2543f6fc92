// Stand-in for an obfuscated Google Mobile Ads utility class (ad SDK): state checks.
package com.google.android.gms.internal.ads;

public final class fu {
    private fu() {
    }

    public static void Y(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static com.google.android.gms.ads.internal.client.zze r(Throwable error, Integer format) {
        return new com.google.android.gms.ads.internal.client.zze(0);
    }
}
