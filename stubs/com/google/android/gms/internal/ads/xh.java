// Stand-in for a Google Mobile Ads ad component with its listener source (ad SDK): D.zzb gives the
// ad's listener.
package com.google.android.gms.internal.ads;

public class xh implements zi {
    public final Source D = new Source();

    public static class Source {
        public final sl listener = new sl();

        public Object zzb() {
            return listener;
        }
    }
}
