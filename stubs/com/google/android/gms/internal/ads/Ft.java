// Stand-in for Google Mobile Ads' buffering URL pinger (ad SDK): its ad's settings (a), its ad's key
// (b), the pinger that pings at once (c), the store of pings for later (d) and the pinger's context
// (e).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class Ft {
    public final AdInfo a;
    public final Key b;
    public final Pinger c = new Pinger();
    public final Store d = new Store();
    public final Object e;

    public Ft(AdInfo adInfo, Key key, Object context) {
        this.a = adInfo;
        this.b = key;
        this.e = context;
    }

    public static class AdInfo {
        public boolean i0;
        public String x0;
    }

    public static class Key {
        public String b;
    }

    public static class Pinger {
        public final List<String> pinged = new ArrayList<>();

        public void b(String url, String source, Object context) {
            pinged.add(url);
        }
    }

    public static class Store {
        public final Worker a = new Worker();
    }

    public static class Worker {
        public final List<T3_2> stored = new ArrayList<>();

        public void c(Runnable task) {
            task.run();
        }
    }
}
