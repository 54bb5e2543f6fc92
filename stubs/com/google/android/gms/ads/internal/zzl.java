// Stand-in for Google Mobile Ads' overlay parameters (ad SDK), as the overlay is shown with them.
package com.google.android.gms.ads.internal;

public class zzl {
    public final boolean enabled;
    public final boolean showImmediately;

    public zzl(boolean enabled, boolean b, boolean storedFlag, float storedValue, int index, boolean showImmediately, boolean overlayFlag, boolean c) {
        this.enabled = enabled;
        this.showImmediately = showImmediately;
    }
}
