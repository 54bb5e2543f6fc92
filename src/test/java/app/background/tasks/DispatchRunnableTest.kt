// Bolts' TaskCompletionSource and SimpleSettableFuture are React Native's own (internal).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.background.tasks

import android.app.Application
import app.holder.ComponentHolder
import app.holder.WorkDataQuery
import app.holder.WorkDataWriter
import app.workdata.WorkData
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.runtime.internal.bolts.Task
import com.facebook.react.runtime.internal.bolts.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchRunnableTest {
    /** Kinds 6 and 7 delete work_data rows by a list of ids (a null id matches none) and by one id. */
    @Test
    fun workDataRowsAreDeletedByIds() {
        // Every write, query and delete goes through off, which blocks on one single-thread
        // executor, so the steps run in order and each finishes before its assertion.
        val holder = ComponentHolder.getInstance(RuntimeEnvironment.getApplication())
        val worker = Executors.newSingleThreadExecutor()
        fun <T> off(block: () -> T): T = worker.submit<T> { block() }.get()
        for (id in listOf("a", "b", "c")) {
            // Kind 0 of WorkDataWriter stores a row with the given id and a one-byte payload.
            off { WorkDataWriter(holder, WorkData(id, byteArrayOf(1), null, false), 0).run() }
        }
        @Suppress("UNCHECKED_CAST")
        fun ids() = off { WorkDataQuery(holder, 0).call() as List<WorkData> }.mapNotNull { it.id }.sorted()

        // Both the null and the unknown x delete nothing, so only a is removed.
        off { DispatchRunnable(holder, 6, listOf("a", null, "x")).run() }
        assertEquals(listOf("b", "c"), ids())
        off { DispatchRunnable(holder, 7, "c").run() }
        assertEquals(listOf("b"), ids())
        // shutdown lets the worker thread end once its queued work is done.
        worker.shutdown()
    }

    /** Any kind past 15 runs React Native's callOnQueue step: the future gets the callable's value or error. */
    @Test
    fun aQueuedCallCompletesItsFuture() {
        val future = SimpleSettableFuture<Any?>()
        // The callable's value is set on the future, so get returns it without blocking.
        DispatchRunnable(future, 99, Callable { "done" }).run()
        assertEquals("done", future.get())

        val failed = SimpleSettableFuture<Any?>()
        // Kind 16, the lowest past 15, takes the same path as 99.
        DispatchRunnable(failed, 16, Callable { throw IllegalStateException("no queue") }).run()
        val thrown = assertThrows(ExecutionException::class.java) { failed.get() }
        // The future wraps the callable's error in ExecutionException, so the original is its
        // cause.
        assertEquals("no queue", thrown.cause!!.message)
    }

    /** Kind 5 is bolts' Task.call: the called task's outcome reaches the source, now or when it finishes. */
    @Test
    fun aCalledTaskHandsItsOutcomeToTheSource() {
        val done = TaskCompletionSource<Any?>()
        // A task that has already finished passes its result to the source before run returns.
        DispatchRunnable(Callable { Task.forResult(3) }, 5, done).run()
        assertEquals(3, done.task.getResult())

        val pending = TaskCompletionSource<Any?>()
        val later = TaskCompletionSource<Any?>()
        DispatchRunnable(Callable { pending.task }, 5, later).run()
        // The outcome is forwarded only once the inner task completes, so the source stays pending
        // until setResult.
        assertFalse(later.task.isCompleted())
        pending.setResult("late")
        assertEquals("late", later.task.getResult())

        val cancelled = TaskCompletionSource<Any?>()
        DispatchRunnable(Callable<Task<Any?>> { throw CancellationException() }, 5, cancelled).run()
        // A CancellationException thrown by the callable cancels the source rather than failing
        // it.
        assertTrue(cancelled.task.isCancelled())
        val failed = TaskCompletionSource<Any?>()
        val error = IllegalArgumentException("bad")
        DispatchRunnable(Callable<Task<Any?>> { throw error }, 5, failed).run()
        // Any other exception becomes the source's error as the very same object.
        assertSame(error, failed.task.getError())
    }
}
