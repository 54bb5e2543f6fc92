// Stand-in for an obfuscated Liftoff Monetize asset downloader (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.vungle.ads.internal.downloader;

public class i {
    public static void a(i downloader, l request, e listener) {
    }
}
