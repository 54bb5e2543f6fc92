// Stand-in for an obfuscated class that R8 placed among Google Mobile Ads' names: an analytics
// session, from its start to its last event, with its interruptions (a), the time it was restored
// from disk (e), its id (d) and the app that opened it (f).
package com.google.android.gms.internal.ads;

import java.util.UUID;

public class TB {
    public final long startTime;
    public final long lastEventTime;
    public int a;
    public long e;
    public UUID d;
    public Object f;

    public TB(long startTime, long lastEventTime) {
        this.startTime = startTime;
        this.lastEventTime = lastEventTime;
    }
}
