// Stand-in for an obfuscated ironSource thread step (ad SDK): b runs a step on the thread helper's
// executor, e posts it through a handler.
package com.ironsource

import android.os.Handler

object xg {
    @JvmStatic
    fun b(helper: com.ironsource.environment.thread.b_2, step: kotlin.jvm.functions.Function0<*>) {
        helper.executor.execute { step.invoke() }
    }

    @JvmStatic
    fun e(handler: Handler, step: kotlin.jvm.functions.Function0<*>) {
        handler.post { step.invoke() }
    }
}
