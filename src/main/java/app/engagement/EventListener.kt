/*
 * One call per logged event; eventParams is never null, the names may be.
 */
package app.engagement

import android.os.Bundle

/** Told each analytics event that the client logs. */
interface EventListener {
    fun logEvent(eventName: String?, eventParams: Bundle, callback: String?)
}
