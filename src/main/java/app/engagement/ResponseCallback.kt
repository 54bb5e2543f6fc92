/*
 * One callback; every parameter except message may be null.
 */
package app.engagement

/** Told a network request's outcome. */
interface ResponseCallback {
    fun reportError(logTag: String?, message: Int, throwable: Throwable?, exception: ByteArray?, flags: Map<*, *>?)
}
