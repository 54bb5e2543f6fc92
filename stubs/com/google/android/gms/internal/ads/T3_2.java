// Stand-in for a Google Mobile Ads stored ping (ad SDK): when it was stored, its ad's key, its URL
// and its count.
package com.google.android.gms.internal.ads;

public class T3_2 {
    public final long time;
    public final String key;
    public final String url;
    public final int count;

    public T3_2(long time, String key, String url, int count) {
        this.time = time;
        this.key = key;
        this.url = url;
        this.count = count;
    }
}
