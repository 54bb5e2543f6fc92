/*
 * Guava future cancelled without interruption during construction, so get always throws
 * CancellationException; the cached slot stays null until assigned.
 */
package app.futures

import com.google.common.util.concurrent.AbstractFuture

/** A future that is cancelled from the start. */
class CancelledFuture : AbstractFuture<Any?>() {
    init {
        cancel(false)
    }

    companion object {
        /** One shared instance, where one has been made. */
        @JvmField
        var cached: CancelledFuture? = null
    }
}
