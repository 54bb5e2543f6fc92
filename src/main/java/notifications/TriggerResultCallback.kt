/*
 * Hands the stored completer, data and id, together with the error and result it receives, to c's
 * member a, called by name through HiddenMembers.
 */
package notifications

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import app.util.HiddenMembers
import n.o.t.i.f.e.e.b

/** Kind 0: a trigger work's outcome, which completes the work (Notifee core's own step). */
class TriggerResultCallback(
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
    private val data: Data,
    private val id: String?,
    private val kind: Int,
) : b<Any?> {
    override fun a(e: Exception?, result: Any?) {
        // The result is cast to a nullable ListenableFuture, so null passes through, but a
        // non-null value of any other type throws ClassCastException.
        HiddenMembers.call(app.notifee.core.c::class.java, "a", completer, data, id, e, result as ListenableFuture<*>?)
    }
}
