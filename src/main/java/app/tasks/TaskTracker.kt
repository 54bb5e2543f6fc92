/*
 * A lock object and a hash set of pending task sources; touch the set only while holding lock.
 */
package app.tasks

import com.google.android.gms.tasks.TaskCompletionSource

/** The task sources that are still waiting, guarded by [lock]. */
class TaskTracker {
    @JvmField
    val lock = Any()

    @JvmField
    val pendingSources = HashSet<TaskCompletionSource<*>>()
}
