package app.inject

import com.google.android.gms.tasks.TaskCompletionSource

/** The task sources of a component that are still waiting, guarded by [lock]. */
class ComponentTracker {
    @JvmField
    val lock = Any()

    @JvmField
    val pendingSources = HashSet<TaskCompletionSource<*>>()
}
