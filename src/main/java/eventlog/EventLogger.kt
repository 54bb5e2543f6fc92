/*
 * Two entry points: one with a level and an optional throwable, and one for a plain message.
 */
package eventlog

import java.util.logging.Level

/** Where an event bus sends its log lines. */
interface EventLogger {
    fun log(level: Level, message: String?, throwable: Throwable?)

    fun log(message: String)
}
