/*
 * Guava future whose outcome comes from the future or throwable that its task hands back.
 */
package app.futures

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture

/** A future that is run: its [task] starts the work and hands this future the work's own. */
class FutureTaskRunner : AbstractFuture<Any?>(), Runnable {
    @JvmField
    var task: Runnable? = null

    override fun run() {
        // A future that is already done, cancelled for instance, never starts its task; otherwise
        // task must be set before run.
        if (!isDone) task!!.run()
    }

    fun follow(future: ListenableFuture<*>) = setFuture(future)

    fun fail(throwable: Throwable) = setException(throwable)
}
