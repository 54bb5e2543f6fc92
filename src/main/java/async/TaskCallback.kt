// Bolts' TaskCompletionSource is React Native's own (internal).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package async

import app.util.HiddenMembers
import com.facebook.react.runtime.internal.bolts.Continuation
import com.facebook.react.runtime.internal.bolts.Task
import com.facebook.react.runtime.internal.bolts.TaskCompletionSource

/**
 * The continuation of React Native's bolts Task.call, made with kind 0 (the only kind the app
 * makes): it hands the finished task's outcome (cancelled, failed or its result) on to the
 * completion source, through bolts' own step.
 */
class TaskCallback(private val source: TaskCompletionSource<Any?>, private val kind: Int) : Continuation<Any?, Unit> {
    /**
     * Runs once the task has finished. It returns Unit, so the outcome reaches source only through
     * the step below.
     */
    override fun then(task: Task<Any?>) {
        // The step is found on Task.Companion by its name and these two arguments. An exception
        // thrown inside it reaches then's caller unwrapped.
        HiddenMembers.call(Task.Companion::class.java, "call\$lambda\$2\$lambda\$0", source, task)
    }
}
