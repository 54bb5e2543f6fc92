// Stand-in for an obfuscated Liftoff Monetize step (ad SDK): a runs a block on the calling thread and
// gives its result, as the SDK's main-thread task does once it is on that thread.
package com.vungle.ads.internal.embeddedbrowser;

import kotlin.jvm.functions.Function0;

public final class n_2 {
    private n_2() {
    }

    public static Object a(Object block) {
        return ((Function0<?>) block).invoke();
    }
}
