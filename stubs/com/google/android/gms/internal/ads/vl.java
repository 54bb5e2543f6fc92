// Stand-in for Google Mobile Ads' app-open ad presenter (ad SDK): f shows the ad's overlay.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface vl {
    void f(boolean showImmediately, Context context, ck listener);
}
