// Stand-in for an obfuscated Google Mobile Ads flags request (ad SDK): no server answers here, so a request gives no flags.
package com.google.android.gms.internal.ads;

public class Hb {
    public com.google.common.util.concurrent.ListenableFuture<Object> a(org.json.JSONObject request) {
        return com.google.common.util.concurrent.Futures.immediateFuture(null);
    }
}
