// Stand-in for an obfuscated Liftoff Monetize log entry (ad SDK), which the app's code only hands on.
package com.vungle.ads.internal.util;

public class t_2 {
}
