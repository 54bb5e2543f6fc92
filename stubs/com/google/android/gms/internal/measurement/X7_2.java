// Stand-in for an obfuscated copy of the Kotlin standard library's ResultKt (as Play services'
// measurement package carries it): r throws the failure that a resumed coroutine result holds; c
// wraps a throwable as a failed result.
package com.google.android.gms.internal.measurement;

import kotlin.ResultKt;

public class X7_2 {
    public static void r(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object c(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
