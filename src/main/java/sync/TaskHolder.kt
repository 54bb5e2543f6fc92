/*
 * result is volatile, so a value written by the computing thread is visible to the thread that
 * reads it.
 */
package sync

/** A value computed for a waiting thread, and the latch (a CountDownLatch, or none) it waits on. */
class TaskHolder(@JvmField val latch: Any?) {
    @JvmField
    @Volatile
    var result: Any? = null
}
