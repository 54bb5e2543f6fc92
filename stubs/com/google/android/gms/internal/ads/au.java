// Stand-in for an obfuscated Google Mobile Ads video frame listener (ad SDK), which the app's code only hands on.
package com.google.android.gms.internal.ads;

public class au {
}
