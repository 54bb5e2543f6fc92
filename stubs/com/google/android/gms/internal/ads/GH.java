// Stand-in for an obfuscated Google Mobile Ads event source (ad SDK); the app names it only.
package com.google.android.gms.internal.ads;

public class GH {
}
