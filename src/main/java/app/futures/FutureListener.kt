/*
 * Callback pair receiving either a future's result or its failure.
 */
package app.futures

/** Told how a future ended. */
interface FutureListener {
    fun onSuccess(result: Any?)

    fun onFailure(throwable: Throwable)
}
