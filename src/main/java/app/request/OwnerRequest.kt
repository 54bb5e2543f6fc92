/*
 * Runs the work's task and then advances the owning queue, even when the task throws.
 */
package app.request

import app.queue.RequestQueue

/** Runs its owner's task, then starts the next request of its queue. */
class OwnerRequest(@JvmField val owner: RequestQueue.Work) : Runnable {
    @JvmField
    var queue: RequestQueue? = null

    override fun run() {
        try {
            owner.task.run()
        } finally {
            // queue must be set before run is called, or this throws NullPointerException.
            queue!!.startNext()
        }
    }
}
