// Stand-in for an obfuscated Liftoff Monetize download listener (ad SDK), which the app's code only hands on.
package com.vungle.ads.internal.downloader;

public class e {
}
