// Stand-in for Google Mobile Ads' obfuscated future helper (ad SDK): i0 hands the future on; o0
// gives a load listener's ad component.
package com.google.android.gms.internal.ads;

public class Mv {
    public static com.google.common.util.concurrent.ListenableFuture<Object> i0(com.google.common.util.concurrent.ListenableFuture<Object> future, Object function, java.util.concurrent.Executor executor) {
        return future;
    }

    public static Object o0(zf listener) {
        return listener instanceof zi ? listener : new xh();
    }
}
