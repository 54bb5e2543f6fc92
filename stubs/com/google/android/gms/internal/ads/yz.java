// Stand-in for Google Mobile Ads' obfuscated completed future (ad SDK): b, with no value.
package com.google.android.gms.internal.ads;

public class yz {
    public static final com.google.common.util.concurrent.ListenableFuture<Object> b = com.google.common.util.concurrent.Futures.immediateFuture(null);
}
