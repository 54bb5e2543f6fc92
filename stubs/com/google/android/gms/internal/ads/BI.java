// Stand-in for an obfuscated Google Mobile Ads media pipeline (ad SDK), which the app's code only hands on.
package com.google.android.gms.internal.ads;

public class BI {
}
