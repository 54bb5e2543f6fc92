// Stand-in for an obfuscated Google Mobile Ads overlay (ad SDK): it takes a status code for the ad
// overlay, which isn't here, so the code goes nowhere.
package com.google.android.gms.ads.internal.overlay;

public class zzr {
    public void zzds(int status) {
    }
}
