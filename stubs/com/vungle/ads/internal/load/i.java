// Stand-in for an obfuscated Liftoff Monetize asset listener (ad SDK), which the app's code only hands on.
package com.vungle.ads.internal.load;

public class i {
}
