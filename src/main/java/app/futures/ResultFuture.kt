package app.futures

import java.util.concurrent.CompletableFuture

/** A result to come, completed or cancelled once. */
class ResultFuture : CompletableFuture<Any?>() {
    /** Cancels the future; false when it already has a result. */
    fun cancelFuture() = cancel(false)
}
