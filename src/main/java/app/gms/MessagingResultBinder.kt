/*
 * Binder through which a reply Bundle completes a task source.
 */
package app.gms

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import app.messaging.MessagingClient
import com.google.android.gms.tasks.TaskCompletionSource

/** The binder that the cloud messaging service answers a request through: its Bundle completes [source]. */
class MessagingResultBinder(
    @JvmField val client: MessagingClient,
    private val source: TaskCompletionSource<*>,
) : Binder() {
    /**
     * Every transaction, whatever its code or flags, is read as one Bundle. trySetResult makes
     * later replies no-ops, and returning true reports the call handled without writing reply.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        @Suppress("UNCHECKED_CAST")
        (source as TaskCompletionSource<Bundle?>).trySetResult(data.readBundle(javaClass.classLoader))
        return true
    }
}
