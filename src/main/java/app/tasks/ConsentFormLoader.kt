/*
 * Holds the listener that awaits a form load in an atomic reference; load schedules a TaskRunnable
 * on the main thread to run after ten seconds.
 */
package app.tasks

import android.os.Handler
import android.os.Looper
import app.bridge.TaskRunnable
import java.util.concurrent.atomic.AtomicReference

/**
 * Loads a consent form; the listener waiting for it is handed to one outcome only. The form comes
 * from a web view that no one answers here, so a load ends when it times out.
 */
class ConsentFormLoader {
    @JvmField
    val pendingListener = AtomicReference<FormLoadListener?>()

    private val handler = Handler(Looper.getMainLooper())

    fun load() {
        handler.postDelayed(TaskRunnable(this, 6), LOAD_TIMEOUT_MS)
    }

    companion object {
        /**
         * 10 000 ms, the delay before the timeout task runs.
         */
        const val LOAD_TIMEOUT_MS = 10_000L
    }
}
