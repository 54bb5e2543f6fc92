/*
 * A Guava AsyncFunction whose apply passes the stored data and completer, along with the incoming
 * value, to c's member a, called by name through HiddenMembers, and returns the future that call
 * yields.
 */
package notifications

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import app.util.HiddenMembers
import n.o.t.i.f.e.e.u as WorkData

/** Kind 0: a trigger work's stored notification, shown or rescheduled by Notifee core's own step. */
class TriggerWorkFunction(
    private val data: Data,
    private val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
) : AsyncFunction<Any?, Any> {
    /**
     * workData must be null or a WorkData, or the cast throws ClassCastException; the call must
     * also return a non-null future, because the non-null cast fails on null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(workData: Any?): ListenableFuture<Any> =
        HiddenMembers.call(app.notifee.core.c::class.java, "a", data, completer, workData as WorkData?) as ListenableFuture<Any>
}
