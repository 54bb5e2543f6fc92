// Stand-in for a Google Mobile Ads ad view (ad SDK): n0 marks it shown; zzr is its view string.
package com.google.android.gms.internal.ads;

public class Ig {
    public boolean shown;
    public String view = "";

    public void n0(boolean value) {
        shown = value;
    }

    public String zzr() {
        return view;
    }
}
