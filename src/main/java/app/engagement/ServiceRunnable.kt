/*
 * Runnable wrapper whose run simply calls the service client's connect, so it can be posted.
 */
package app.engagement

/** Runs one step of [client], chosen by [kind] (0: connect again after the service went away). */
class ServiceRunnable(@JvmField val client: ServiceClient, @JvmField val kind: Int) : Runnable {
    override fun run() = client.connect()
}
