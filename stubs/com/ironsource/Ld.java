// Stand-in for an obfuscated ironSource step (ad SDK) that reads an app exit record; the SDK
// isn't here, so it reads nothing.
package com.ironsource;

import android.app.ApplicationExitInfo;

public class Ld {
    public static Object d(ApplicationExitInfo info) {
        return kotlin.Unit.INSTANCE;
    }
}
