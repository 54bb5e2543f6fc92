/*
 * Releases a thread waiting on a latch once a Play services task completes, whether it succeeded,
 * failed or was cancelled.
 */
package app.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

/** Told that a task completed, chosen by [kind] (26: counts [target], a latch, down). */
class CallbackListener<T>(@JvmField val target: Any, @JvmField val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        (target as CountDownLatch).countDown()
    }
}
