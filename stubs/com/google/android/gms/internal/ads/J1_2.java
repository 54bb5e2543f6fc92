// Stand-in for an obfuscated Google Mobile Ads interface (ad SDK): a seekable media stream's
// position map, as EngagementTracker implements it.
package com.google.android.gms.internal.ads;

public interface J1_2 {
    void d(long time);

    long f(G input);

    U_2 zze();
}
