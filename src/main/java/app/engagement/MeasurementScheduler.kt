/*
 * Owns one HandlerThread and a Handler bound to its looper.
 */
package app.engagement

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/** The measurement runtime's worker thread: its work is posted here and checked to run here. */
class MeasurementScheduler {
    /**
     * Started here because getLooper returns null for a thread that isn't running, which would
     * break the Handler below.
     */
    private val thread = HandlerThread("Measurement Worker").apply { start() }

    @JvmField
    val handler = Handler(thread.looper)

    fun post(task: Runnable) {
        handler.post(task)
    }

    fun checkOnWorkerThread() {
        check(Looper.myLooper() == thread.looper) { "Call expected from worker thread" }
    }
}
