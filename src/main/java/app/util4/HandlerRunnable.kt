/*
 * Any kind other than 0 makes run do nothing.
 */
package app.util4

/** A handler's step posted to the UI thread: kind 0 cancels the handler. */
class HandlerRunnable(@JvmField val kind: Int, @JvmField val handler: ProcessEntry) : Runnable {
    override fun run() {
        when (kind) {
            0 -> handler.cancel()
        }
    }
}
