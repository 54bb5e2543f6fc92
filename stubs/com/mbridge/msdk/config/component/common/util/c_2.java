// Stand-in for an obfuscated Mintegral report step (ad SDK): its step that the app's code calls has
// nothing behind it here.
package com.mbridge.msdk.config.component.common.util;

public class c_2 {
    public static void c(String key, String value) {
    }
}
