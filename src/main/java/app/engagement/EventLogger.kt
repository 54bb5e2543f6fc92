/*
 * Implementations supply log only; the default logEvent forwards its three arguments to it
 * unchanged.
 */
package app.engagement

import android.os.Bundle

/** Logs an analytics event with its origin, parameters and name. */
interface EventLogger {
    fun log(origin: String, params: Bundle, name: String)

    fun logEvent(origin: String, params: Bundle, name: String) = log(origin, params, name)
}
