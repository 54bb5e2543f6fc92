// Stand-in for an obfuscated Google Mobile Ads interstitial loader (ad SDK): its pending load i, executor b, source d, event e and reporter g.
package com.google.android.gms.internal.ads;

public class et {
    public interface Reporter {
        void b(Object report);
    }

    public Object i;
    public java.util.concurrent.Executor b = Runnable::run;
    public Object d;
    public Object e;
    public Reporter g = report -> { };
}
