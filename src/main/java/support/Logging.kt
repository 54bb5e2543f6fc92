/*
 * Forwards error and debug messages to DataTransport's Logging, and builds tags through its getTag
 * via HiddenMembers.
 */
package support

import app.util.HiddenMembers

/** DataTransport's logging, under its runtime's tags. */
object Logging {
    private val logging = com.google.android.datatransport.runtime.logging.Logging::class.java

    @JvmStatic
    fun tag(name: String): String = HiddenMembers.call(logging, "getTag", name) as String

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable) {
        com.google.android.datatransport.runtime.logging.Logging.e(tag, message, e)
    }

    /**
     * arg comes first here but goes last, as the single format argument to Logging.d.
     */
    @JvmStatic
    fun debug(arg: Any?, tag: String, format: String) {
        com.google.android.datatransport.runtime.logging.Logging.d(tag, format, arg)
    }
}
