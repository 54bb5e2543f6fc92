// Stand-in for an obfuscated Facebook SDK step (a) that the app's code runs on a background thread;
// the SDK step has nothing to do here.
package com.facebook.appevents;

public class c_2 {
    public static void a() {
    }
}
