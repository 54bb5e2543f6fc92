// Stand-in for an obfuscated Liftoff Monetize session step (ad SDK) that writes and reads a session
// file; the SDK isn't here, so it writes nothing and reads nothing back.
package com.vungle.ads.internal.session;

import java.io.File;

public class b_2 {
    public static void a(File file, String content) {
    }

    public static String a(File file) {
        return null;
    }
}
