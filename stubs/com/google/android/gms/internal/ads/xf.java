// Stand-in for Google Mobile Ads' obfuscated executors (ad SDK): g runs a task at once.
package com.google.android.gms.internal.ads;

public class xf {
    public static final java.util.concurrent.Executor g = Runnable::run;
}
