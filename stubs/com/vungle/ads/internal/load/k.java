// Stand-in for an obfuscated Liftoff Monetize (Vungle) load step (ad SDK, not rebuilt here): a
// reports a load failure to its loader, and there is no ad server here.
package com.vungle.ads.internal.load;

public class k {
    public static void a(l loader, Throwable error) {
    }
}
