/*
 * Adapts a FutureTask to a function so the UI thread can run it and unblock get().
 */
package com.vungle.ads.internal.embeddedbrowser

import java.util.concurrent.FutureTask

class FutureTaskRunner(private val task: FutureTask<*>) : () -> Unit {

    override fun invoke() {
        task.run()
    }
}
