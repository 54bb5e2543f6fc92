// Stand-in for an obfuscated Google Mobile Ads failure listener (ad SDK): its steps that the app's code calls have nothing behind them here.
package com.google.android.gms.internal.ads;

public class Yj {
    public void y0(Object error) {
    }
}
