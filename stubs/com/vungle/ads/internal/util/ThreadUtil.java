// Stand-in for Liftoff Monetize's thread helper (ad SDK, not rebuilt here): the main thread check
// and a post to the main looper.
package com.vungle.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThreadUtil {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Function0<Unit> block) {
        if (isMainThread()) {
            block.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(block::invoke);
        }
    }
}
