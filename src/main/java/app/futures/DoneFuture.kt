/*
 * Holds one shared Guava future already completed with a null value.
 */
package app.futures

import com.google.common.util.concurrent.Futures

/** Futures that are already done. */
object DoneFuture {
    @JvmField
    val empty = Futures.immediateVoidFuture()
}
