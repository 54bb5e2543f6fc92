// Stand-in for an obfuscated Google Mobile Ads media codec adapter (ad SDK), which the app's code only hands on.
package com.google.android.gms.internal.ads;

public class o {
}
