/*
 * Defines the log severities, a one-method writer interface, and a config that holds the list of
 * writers each message is passed to.
 */
package app.logging

/** How important a log message is. */
enum class LogSeverity { VERBOSE, DEBUG, INFO, WARNING, ERROR }

/** Writes one log message somewhere. */
fun interface LogWriter {
    fun log(message: String, tag: String, throwable: Throwable?, severity: LogSeverity)
}

/** The writers that every log message goes to, in order. */
class LogConfig(val writers: List<LogWriter>)
