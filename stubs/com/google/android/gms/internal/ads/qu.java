// Stand-in for an obfuscated Google Mobile Ads report builder (ad SDK): its steps that the app's code calls have nothing behind them here.
package com.google.android.gms.internal.ads;

public class qu {
    public void j(boolean success) {
    }

    public void c(Object value) {
    }

    public void f(Object value) {
    }

    public void d(Throwable error) {
    }

    public void g(Object error) {
    }

    public Object zzm() {
        return this;
    }
}
