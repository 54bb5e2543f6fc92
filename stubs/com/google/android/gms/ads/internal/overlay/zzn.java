// Stand-in for Google Mobile Ads' overlay opener (ad SDK): the overlay activity isn't here, so zza
// keeps the last overlay that it was asked to show.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public final class zzn {
    public static AdOverlayInfoParcel last;

    private zzn() {
    }

    public static void zza(Context context, AdOverlayInfoParcel info, boolean start, Object opener) {
        last = info;
    }
}
