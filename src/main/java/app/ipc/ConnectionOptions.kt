/*
 * Bundles a connection config with retry and enabled flags, and writes all of them to a Parcel as
 * six ints, booleans as 1 or 0.
 */
package app.ipc

import android.os.Parcel

/** The options sent with a service call: its connection and whether it may be retried. */
class ConnectionOptions(@JvmField val config: ConnectionConfig, @JvmField val retryable: Boolean) {
    @JvmField
    var enabled = true

    /**
     * Anything reading this back must take the six ints in this same order.
     */
    fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(config.connectTimeout)
        parcel.writeInt(config.callTimeout)
        parcel.writeInt(config.retries)
        parcel.writeInt(if (config.bind) 1 else 0)
        parcel.writeInt(if (retryable) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
    }
}
