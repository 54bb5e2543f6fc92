// Stand-in for an obfuscated ironSource ad-loading step (ad SDK): its callback hands the loaded ad
// on to the SDK, which isn't here, so the step does nothing.
package com.ironsource;

import android.content.Context;

import kotlin.jvm.internal.Ref;

public class We {
    public static Object n(We loader, Ref.ObjectRef result, Context context, He ad) {
        return kotlin.Unit.INSTANCE;
    }

    public static class b {
    }

    public static void d(We loader, Context context, Qe ad, b listener) {
    }

    public static void p(We loader) {
    }
}
