/*
 * Runs DispatchRunnable once per test on the test thread: kind 19 must write a topic queue back to
 * its shared preferences, and kind 0 must run a TaskInvoker whose result reaches a ResultRelay.
 */
package gesture

import android.app.Application
import android.content.Context
import app.ads.loader.WorkDatabaseAccess
import callbacks.ResultRelay
import java.util.ArrayDeque
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tasks.TaskInvoker

/** gesture/DispatchRunnable: the topic-operation queue's write, and a TaskInvoker run as kind 0. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchRunnableTest {
    @Test
    fun theTopicQueueIsWrittenBackWithASeparatorAfterEachTopic() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("topics", Context.MODE_PRIVATE)
        prefs.edit().putString("topic_operation_queue", "a,b,").commit()
        val queue = WorkDatabaseAccess.createQueue(prefs, ScheduledThreadPoolExecutor(1))
        // The deque came from the stored "a,b,"; "c" is added only in memory, so the expected
        // "a,b,c," shows that run writes every entry with a comma after each one, the last
        // included.
        @Suppress("UNCHECKED_CAST")
        (queue.queue as ArrayDeque<String>).add("c")

        DispatchRunnable(queue as Object, 19).run()
        assertEquals("a,b,c,", prefs.getString("topic_operation_queue", null))
    }

    @Test
    fun kindZeroRunsItsTask() {
        var relayed: Any? = null
        DispatchRunnable(TaskInvoker(ResultRelay { relayed = it }, 20, { "done" }) as Object, 0).run()
        assertEquals("done", relayed)
    }
}
