// Stand-in for an obfuscated Facebook SDK scheduler, as the app's code was built against it: its step that the app's code calls has nothing behind it here.
package com.facebook.internal;

public class u_2 {
    public static void g(u_2 scheduler) {
    }
}
