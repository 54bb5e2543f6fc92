// Stand-in for an obfuscated Google Mobile Ads listener (ad SDK): a listener that an ad event is
// handed to.
package com.google.android.gms.internal.ads;

public interface Pk {
    void zza_3(Object event);
}
