// Stand-in for an obfuscated Google Mobile Ads utility class (ad SDK): state checks, a line's words
// (w) and a word's hash (c).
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

    public static String[] w(String line, boolean keepPunctuation) {
        String trimmed = line.trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }

    public static long c(String word) {
        return word.hashCode() & 0xffffffffL;
    }
}
