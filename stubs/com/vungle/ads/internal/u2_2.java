// Stand-in for an obfuscated Liftoff Monetize initializer (ad SDK): its step that the app's code calls has nothing behind it here.
package com.vungle.ads.internal;

public class u2_2 {
    public static void a(u2_2 initializer, android.content.Context context, String appId, kotlin.Lazy<?> dependency) {
    }
}
