// Stand-in for an obfuscated Google Mobile Ads utility class (ad SDK): array search.
package com.google.android.gms.internal.ads;

public final class Jq {
    private Jq() {
    }

    /**
     * Index of the last entry of the sorted array below value (at or below it when inclusive),
     * never less than 0.
     */
    public static int j(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (inclusive && array[mid] == value)) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return Math.max(found, 0);
    }
}
