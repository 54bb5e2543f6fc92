// Stand-in for a Google Mobile Ads ad component (ad SDK).
package com.google.android.gms.internal.ads;

public interface zi {
}
