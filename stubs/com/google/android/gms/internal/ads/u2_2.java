// Stand-in for Google Mobile Ads' comparator of signal hash entries (ad SDK): kind 3 puts the largest
// hash first, so a bounded queue drops it and keeps the smallest.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public class u2_2 implements Comparator<Object> {
    public u2_2(int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((m6) second).b, ((m6) first).b);
    }
}
