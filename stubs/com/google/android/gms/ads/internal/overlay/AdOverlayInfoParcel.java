// Stand-in for Google Mobile Ads' overlay info (ad SDK): what an ad's overlay activity shows, with
// its orientation.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
    public static final Object CREATOR = new Object();
    public final int orientation;
    public final Object adView;

    public AdOverlayInfoParcel(Object a, Object listener, Object b, Object adView, int orientation, Object versionInfo,
            String info, Object params, String second, String first, String request, Object overlayListener, Object extra, String view) {
        // Only orientation and adView are kept here; the SDK's parcel keeps every constructor
        // argument.
        this.orientation = orientation;
        this.adView = adView;
    }
}
