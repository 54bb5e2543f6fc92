// Stand-in for an obfuscated Google Mobile Ads event (ad SDK): it takes a status code for the ad
// server, which isn't here, so the codes go nowhere.
package com.google.android.gms.internal.ads;

public class HH {
    public void k(int status) {
    }

    public void e(int status) {
    }

    public void p(int status) {
    }
}
