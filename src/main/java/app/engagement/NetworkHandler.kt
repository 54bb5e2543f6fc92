/*
 * One callback per response; throwable, body and headers may each be null.
 */
package app.engagement

/** Handles a network response: its tag, status, failure, body and headers. */
interface NetworkHandler {
    fun handleResponse(tag: String?, status: Int, throwable: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}
