// Stand-in for an obfuscated Google Mobile Ads load tracker (ad SDK): its steps that the app's code calls have nothing behind them here.
package com.google.android.gms.internal.ads;

public interface tu {
    void g(Object value);

    void e(Object value);

    void a(qu builder);

    void h();

    void c(Object error);
}
