/*
 * Runs queued runnables one at a time on an executor: pending holds the waiting requests, active
 * the current one, and startNext moves the next request from one to the other.
 */
package app.queue

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs the requests queued on it one at a time, in order, on [executor]. */
class RequestQueue(private val executor: Executor) {
    /** A task for [queue]; a WorkEvent for it queues it there. */
    class Work(@JvmField val queue: RequestQueue, @JvmField val task: Runnable)

    @JvmField
    val pending = ArrayDeque<Any?>()

    /**
     * Volatile so that other threads see the current request without taking the lock.
     */
    @JvmField
    @Volatile
    var active: Runnable? = null

    /** Starts the next pending request, or leaves the queue idle when none is left. */
    @Synchronized
    fun startNext() {
        // Polling and setting active happen under the lock together, and an empty queue sets
        // active to null, which leaves the queue idle.
        val next = pending.poll() as Runnable?
        active = next
        if (next != null) executor.execute(next)
    }
}
