/*
 * Fails a ResultFuture exceptionally; a future already completed is left unchanged.
 */
package app.futures

/** Completes [future]: a failure is handed to it as its result. */
class FutureCompleter(@JvmField val future: ResultFuture) {
    fun fail(e: Exception) {
        future.completeExceptionally(e)
    }
}
