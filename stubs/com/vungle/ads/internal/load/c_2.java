// Stand-in for an obfuscated Liftoff Monetize asset loader (ad SDK): its step that the app's code calls has nothing behind it here.
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(java.io.File file, c_2 loader, com.vungle.ads.internal.downloader.l request, i listener) {
    }
}
