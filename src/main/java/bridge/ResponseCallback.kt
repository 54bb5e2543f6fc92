/*
 * Either argument may be null: a call can succeed without a value, or fail without a cause.
 */
package bridge

/** Told a call's outcome: its value, or what made it fail. */
interface ResponseCallback {
    fun onSuccess(any: Any?)

    fun onFailure(e: Throwable?)
}
