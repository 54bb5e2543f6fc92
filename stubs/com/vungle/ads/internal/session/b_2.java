// Stand-in for an obfuscated Liftoff Monetize session step (ad SDK) that writes a session file;
// the SDK isn't here, so it writes nothing.
package com.vungle.ads.internal.session;

import java.io.File;

public class b_2 {
    public static void a(File file, String content) {
    }
}
