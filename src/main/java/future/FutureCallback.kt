/*
 * onSuccess takes a nullable value; onFailure always gets a non-null throwable.
 */
package future

/** Told the outcome of a future. */
interface FutureCallback {
    fun onSuccess(value: Any?)

    fun onFailure(throwable: Throwable)
}
