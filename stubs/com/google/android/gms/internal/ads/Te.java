// Stand-in for an obfuscated Google Mobile Ads class (ad SDK): the ad placement that an ad view is
// made for.
package com.google.android.gms.internal.ads;

public class Te {
}
