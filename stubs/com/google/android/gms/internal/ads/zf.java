// Stand-in for an obfuscated Google Mobile Ads load listener (ad SDK): its steps that the app's code calls have nothing behind them here.
package com.google.android.gms.internal.ads;

public interface zf {
    void zzc(Object loaded);
}
