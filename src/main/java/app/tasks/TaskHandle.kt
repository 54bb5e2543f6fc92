/*
 * Small pieces of task setup: an empty default settings map, a null check before a task is made, a
 * handle that pairs a delegate with settings, and a lock-guarded updating flag.
 */
package app.tasks

import app.bridge2.TaggedDelegate

/** The default settings of a task that a factory makes. */
object TaskDefaults {
    @JvmField
    val settings: Map<String, Any?> = emptyMap()
}

/** Checks a task's settings before a task is made with them. */
object ConfigKeys {
    @JvmStatic
    fun verify(settings: Any?) {
        // Null settings fail with IllegalArgumentException; any other value passes, even an empty
        // map.
        requireNotNull(settings) { "Task settings must not be null" }
    }
}

/** A made task: the delegate that runs it and its settings. */
class TaskHandle(@JvmField val delegate: TaggedDelegate?, @JvmField val settings: Any?)

/** Whether an update is running, changed under [lock]. */
class UpdateState {
    @JvmField
    val lock = Any()

    /**
     * Read and write this only while holding lock.
     */
    @JvmField
    var updating = false
}
