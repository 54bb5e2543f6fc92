/*
 * A single shared Handler on the main looper, created when the object first loads.
 */
package app.consent

import android.os.Handler
import android.os.Looper

/** The main thread's handler, on which the consent flow answers. */
object MainThread {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
