/*
 * Holds the state for a repeating check on the main thread: a volatile running flag, a handler on
 * the main looper, and the TaskRunnable that is posted to it.
 */
package app.reactpackage

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.bridge.TaskRunnable

/**
 * Asks a Fire TV's network monitor to check connectivity every 10 seconds while [running] is set;
 * [checkTask] sends one ask and posts itself again.
 */
class FilterConfig(@JvmField val context: Context) {
    @JvmField
    @Volatile
    var running = false

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val checkTask = TaskRunnable(this, 10)
}
