/*
 * Runs when a sequenced task's state changes: once the runner is done, the next gate is chained to
 * the previous future; otherwise, a cancelled output cancels the runner if the task can still be
 * marked cancelled.
 */
package app.runnables

import app.futures.FutureTaskRunner
import app.futures.SequencedTask
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

/**
 * Ends a sequenced submission, chosen by [kind] (1): once its task is done the next submission may
 * start; when the caller cancelled its output before the task started, the task is cancelled.
 */
class CompletionTask(
    private val taskRunner: FutureTaskRunner,
    private val nextGate: SettableFuture<Any?>,
    private val previous: ListenableFuture<*>,
    private val output: ListenableFuture<*>,
    private val task: SequencedTask,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (taskRunner.isDone) {
            // Chaining the gate here lets the next submission start once this one has finished.
            nextGate.setFuture(previous)
        } else if (output.isCancelled && task.trySetCancelled()) {
            taskRunner.cancel(false)
        }
    }
}
