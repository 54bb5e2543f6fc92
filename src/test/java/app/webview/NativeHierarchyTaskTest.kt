/*
 * Drives NativeHierarchyTask and ClearTask synchronously by calling doInBackground and then
 * onPostExecute on the test thread. The tasks share a MultiRoleHolder that remembers the last
 * payload sent. They find their views through the static ViewRegistry instance, whose entries pair
 * an id with a NativeView over a WebView. The test sets that instance first and clears it at the
 * end. Sending evaluates a setNativeViewHierarchy call on the WebView and changes the view's
 * state.
 */
package app.webview

import android.app.Application
import android.os.AsyncTask
import android.webkit.WebView
import app.misc.MultiRoleHolder
import app.publisher.NativeView
import app.session.ViewRegistry
import app.tracking.ViewEntry
import com.facebook.applinks.b_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeHierarchyTaskTest {
    /**
     * Both helpers bypass AsyncTask's executor, so a task's work and its result handling are done
     * before the next assertion.
     */
    private fun run(task: NativeHierarchyTask) = task.onPostExecute(task.doInBackground(arrayOfNulls<Any>(0)))

    private fun run(task: ClearTask) = task.onPostExecute(task.doInBackground(arrayOfNulls<Any>(0)))

    @Test
    fun sendsTheHierarchyToRegisteredWebViews() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        val view = NativeView(webView, "ad-1")
        ViewRegistry.instance = ViewRegistry().apply { entries.add(ViewEntry("v1", view)) }
        val cache = MultiRoleHolder(null, 9, null)
        val payload = JSONObject().put("root", JSONObject().put("w", 10))
        // The payload goes in as one quoted JSON string, followed by the view's id "ad-1".
        val expected = "setNativeViewHierarchy(" + JSONObject.quote(payload.toString()) + ",\"ad-1\")"

        run(NativeHierarchyTask(cache, hashSetOf("v1"), payload, 5, 1))
        assertEquals(expected, shadowOf(webView).lastEvaluatedJavascript)
        assertEquals(2, view.state)

        // The same payload isn't sent again until ClearTask drops the cached one.
        view.state = 0
        // A JSONObject parsed anew from the same text counts as the same payload, so state stays
        // 0.
        run(NativeHierarchyTask(cache, hashSetOf("v1"), JSONObject(payload.toString()), 6, 1))
        assertEquals(0, view.state)
        run(ClearTask(cache))
        run(NativeHierarchyTask(cache, hashSetOf("v1"), payload, 7, 1))
        assertEquals(2, view.state)

        // Mode 0 always sends, once for good, and only to views whose state isn't newer.
        run(NativeHierarchyTask(cache, hashSetOf("v1"), payload, 8, 0))
        assertEquals(3, view.state)
        // A stateTimestamp of 100 is newer than this task's 9, so even mode 0 skips the view.
        view.stateTimestamp = 100
        view.state = 0
        run(NativeHierarchyTask(cache, hashSetOf("v1"), payload, 9, 0))
        assertEquals(0, view.state)
        // The registry is static, so it is reset here to keep it out of other tests.
        ViewRegistry.instance = null
    }

    @Test
    fun finishingATaskStartsTheNextQueuedOne() {
        val queue = b_2(RuntimeEnvironment.getApplication(), null, null, 0)
        val cache = MultiRoleHolder(null, 9, null)
        val next = ClearTask(cache)
        @Suppress("UNCHECKED_CAST")
        queue.pending.add(next as AsyncTask<Any, Any, Any>)
        val task = ClearTask(cache)
        // task.link points at the queue and queue.d_3 at the task. Finishing the task with null is
        // expected to leave the queued ClearTask in d_3.
        task.link = queue
        queue.d_3 = task
        task.finish(null)
        assertSame(next, queue.d_3)
    }
}
