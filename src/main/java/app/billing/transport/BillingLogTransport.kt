/*
 * send wraps a log in a DataTransport event. It sends only while disabled is false and a transport
 * is set, and otherwise drops the log silently.
 */
package app.billing.transport

import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport

/** Sends the billing library's logs through DataTransport; when that can't be set up it is [disabled]. */
class BillingLogTransport(@JvmField val kind: Int) {
    @JvmField
    var transport: Transport<Any>? = null

    @JvmField
    var disabled = false

    fun send(log: Any) {
        if (!disabled) transport?.send(Event.ofData(log))
    }
}
