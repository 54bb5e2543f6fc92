/*
 * Holds the one channel that replies reach the page through. Channel has a single method, so a
 * lambda can serve as one.
 */
package bridge

/** A web page's message bridge: the channel that replies go back on. */
class MessageBridge(@JvmField val channel: Channel) {
    /** Carries messages to the page. */
    fun interface Channel {
        fun send(message: String)
    }

    companion object {
        const val TAG = "MessageBridge"
    }
}
