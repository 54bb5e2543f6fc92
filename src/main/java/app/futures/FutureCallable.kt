/*
 * Single-method starter of asynchronous work, returning its future.
 */
package app.futures

import com.google.common.util.concurrent.ListenableFuture

/** Starts work and gives the future of its result. */
fun interface FutureCallable {
    fun call(): ListenableFuture<*>
}
