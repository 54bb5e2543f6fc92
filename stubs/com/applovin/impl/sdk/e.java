// Stand-in for an obfuscated AppLovin cache step (ad SDK, not rebuilt here): d tells it of a cached
// item, and there is no ad cache here.
package com.applovin.impl.sdk;

public class e {
    public static void d(e step, d.a item) {
    }
}
