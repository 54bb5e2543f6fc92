// Stand-in for a Google Mobile Ads overlay listener (ad SDK): zzf is told before the overlay shows.
package com.google.android.gms.internal.ads;

public interface ck {
    void zzf();
}
