/*
 * All three steps, b, f and HybridRnIapKt.a, end in a single Log.w call under the tag RnIap,
 * including the failure's stack trace. Nothing is rethrown, so a caller carries on as if the step
 * had returned.
 */
package com.jalderix.nitro.iap

import android.util.Log

/**
 * The in-app purchase module's failure steps: a step that fails is logged under the module's tag,
 * and the failure goes no further.
 */
class HybridRnIap {
    companion object {
        private const val TAG = "RnIap"

        @JvmStatic
        fun b(cause: Throwable) {
            Log.w(TAG, "Step failed", cause)
        }

        @JvmStatic
        fun f(error: Throwable) = b(error)
    }
}

/** The module file's own failure step, logged as the module's are. */
object HybridRnIapKt {
    @JvmStatic
    fun a(failure: Throwable) = HybridRnIap.b(failure)
}
