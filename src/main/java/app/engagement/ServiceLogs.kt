/*
 * LogBridge wraps a host and ServiceLogs groups nine LogSinks by level. Every LogSink method
 * formats its text and passes it to write, which logs under the "Measurement" tag.
 */
package app.engagement

import android.util.Log

/** Reaches the service context that its logs belong to. */
class LogBridge(@JvmField val host: Any?)

/** The measurement service's log sinks by level. */
class ServiceLogs(
    @JvmField val debug: LogSink = LogSink(Log.DEBUG),
    @JvmField val error: LogSink = LogSink(Log.ERROR),
    @JvmField val monitoredError: LogSink = LogSink(Log.ERROR),
    @JvmField val serviceError: LogSink = LogSink(Log.ERROR),
    @JvmField val verbose: LogSink = LogSink(Log.VERBOSE),
    @JvmField val warning: LogSink = LogSink(Log.WARN),
    @JvmField val monitoredWarning: LogSink = LogSink(Log.WARN),
    @JvmField val serviceWarning: LogSink = LogSink(Log.WARN),
    @JvmField val info: LogSink = LogSink(Log.INFO),
)

/** Writes log messages at one priority, with up to three values after the message. */
open class LogSink(@JvmField val priority: Int) {
    /**
     * Open so a subclass can redirect output; every log method goes through it.
     */
    open fun write(text: String) {
        Log.println(priority, "Measurement", text)
    }

    /**
     * A null message logs an empty line.
     */
    fun log(message: String?) = write(message.orEmpty())

    /**
     * For example, logWithOne(3, "Retries") writes "Retries: 3"; a null message prints as "null".
     */
    fun logWithOne(value: Any?, message: String?) = write("$message: $value")

    fun logWithTwo(first: Any?, second: Any?, message: String?) = write("$message: $first, $second")

    fun logWithThree(message: String?, first: Any?, second: Any?, third: Any?) = write("$message: $first, $second, $third")
}
