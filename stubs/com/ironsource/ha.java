// Stand-in for an obfuscated ironSource media event handler (ad SDK): its step that the app's code calls has nothing behind it here.
package com.ironsource;

public class ha {
    public static void d(media.MediaEvent event) {
    }
}
