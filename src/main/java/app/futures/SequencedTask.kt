/*
 * Atomic run state combined with an Executor that forwards each command to the assigned executor.
 */
package app.futures

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/** A task of a sequencer: its state, and the executor that it starts on once the task before it ends. */
class SequencedTask(state: RunState) : AtomicReference<RunState>(state), Executor {
    @JvmField
    var executor: Executor? = null

    @JvmField
    var sequencer: Any? = null

    override fun execute(command: Runnable) {
        // Forwards unchanged; executor has to be assigned before the first execute.
        executor!!.execute(command)
    }

    /** Cancels the task unless it has already started. */
    fun trySetCancelled() = compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)
}
