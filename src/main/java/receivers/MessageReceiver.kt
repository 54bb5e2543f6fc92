/*
 * A single-method fun interface, so a Kotlin lambda can implement it.
 */
package receivers

import messages.Message

/** Takes the messages that the ad SDK's messaging service delivers. */
fun interface MessageReceiver {
    fun receive(message: Message)
}
