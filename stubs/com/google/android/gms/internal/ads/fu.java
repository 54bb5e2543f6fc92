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
}
