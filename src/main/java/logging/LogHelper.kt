/*
 * Formats eagerly with String.format, so the arguments are formatted even when debug logs are
 * filtered.
 */
package logging

import android.util.Log

/** Debug logging with a format, under SoLoader's tag. */
object LogHelper {
    @JvmStatic
    fun debug(format: String, vararg args: Any?) {
        Log.d("SoLoader", String.format(format, *args))
    }
}
