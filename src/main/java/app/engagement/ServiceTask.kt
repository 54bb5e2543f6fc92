/*
 * Runnable call for a service client; running it appends its call info bundle to the client's sent
 * list.
 */
package app.engagement

import android.os.Bundle

/** One call to the measurement service for [client], chosen by [kind] (1: a trigger call). */
class ServiceTask(
    @JvmField val client: ServiceClient,
    @JvmField val callInfo: Bundle,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        client.sent.add(callInfo)
    }
}
