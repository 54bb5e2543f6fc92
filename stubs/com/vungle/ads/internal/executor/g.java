// Stand-in for an obfuscated Liftoff Monetize (Vungle) executor step (ad SDK): a runs a task, and
// when it throws runs the failure step instead and gives null.
package com.vungle.ads.internal.executor;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public class g {
    public static Object a(Callable<?> task, Object onFailure) {
        try {
            return task.call();
        } catch (Exception e) {
            ((Function0<?>) onFailure).invoke();
            return null;
        }
    }
}
