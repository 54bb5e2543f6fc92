// Stand-in for an obfuscated Google Mobile Ads listener type (ad SDK); the app names it only.
package com.google.android.gms.internal.ads;

public interface km {
}
