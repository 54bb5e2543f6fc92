/*
 * followUp wraps the reply bundle, null included, in an already completed task, so chaining it
 * passes the reply on unchanged.
 */
package taskutil

import android.os.Bundle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Tasks

/** Task steps of the messaging calls: a follow-up request's reply is the call's reply. */
object Continuations {
    @JvmField
    val followUp = SuccessContinuation<Bundle?, Any> { reply -> Tasks.forResult(reply) }
}
