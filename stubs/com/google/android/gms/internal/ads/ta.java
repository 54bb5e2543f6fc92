// Stand-in for Google Mobile Ads' app-open settings (ad SDK): whether the overlay is enabled (a,
// with a default), a stored flag (b) and a stored value (c).
package com.google.android.gms.internal.ads;

public class ta {
    public Boolean enabled;
    public boolean b;
    public float c;

    public boolean a(boolean defaultValue) {
        return enabled == null ? defaultValue : enabled;
    }
}
