/*
 * Hands the look-up's error or bundle, along with the work's completer and the next step, to a
 * private static routine of BlockStateBroadcastReceiver.
 */
package callbacks

import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import app.notifee.core.BlockStateBroadcastReceiver
import app.notifee.core.interfaces.MethodCallResult
import app.util.HiddenMembers
import n.o.t.i.f.e.e.p

/**
 * Kind 2: the answer to a block-state work's channel or group look-up; an error completes the work,
 * else the bundle goes on to [next], which posts the block-state event (Notifee's own step).
 */
class ResolverCallbackWrapper(
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
    private val kind: Int,
    private val next: p.a<*>,
) : MethodCallResult<Bundle?> {
    override fun onComplete(e: Exception?, result: Bundle?) {
        // The arguments must match the routine's parameter order: completer, next step, error,
        // bundle. Either of the last two may be null.
        HiddenMembers.call(BlockStateBroadcastReceiver::class.java, "a", completer, next, e, result)
    }
}
