/*
 * Thin wrappers over Fresco's FLog verbose calls, plus FLog's default logging delegate exposed as
 * a shared field.
 */
package app.logging

import com.facebook.common.logging.FLog
import com.facebook.common.logging.FLogDefaultLoggingDelegate
import com.facebook.common.logging.LoggingDelegate

/** Verbose logging through Fresco's log. */
object LogUtil {
    @JvmField
    val logger: LoggingDelegate = FLogDefaultLoggingDelegate.getInstance()

    /**
     * first and second fill the message's two format placeholders, in that order.
     */
    @JvmStatic
    fun verbose(cls: Class<*>, message: String, first: Any, second: Any) {
        FLog.v(cls, message, first, second)
    }

    /**
     * The frame number becomes the message's single format argument, so message should have
     * exactly one placeholder.
     */
    @JvmStatic
    fun verboseFrame(frameNumber: Int, cls: Class<*>, message: String) {
        FLog.v(cls, message, frameNumber)
    }
}
