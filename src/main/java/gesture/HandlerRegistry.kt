/*
 * dispatch records one attachment per tag; a second call with the same tag replaces the first.
 */
package gesture

/** The gesture handlers of one root: for each tag, the host its events go to and how. */
class HandlerRegistry {
    class Attachment(val host: HandlerHost, val mode: Int, val eventType: Int)

    val attachments = HashMap<Int, Attachment>()

    fun dispatch(tag: Int, mode: Int, eventType: Int, host: HandlerHost) {
        attachments[tag] = Attachment(host, mode, eventType)
    }
}
