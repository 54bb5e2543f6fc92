/*
 * Uses the generic topChange and onChange names, and returns the prebuilt payload map as it is on
 * each call.
 */
package login

import app.events.NamedEvent
import com.facebook.react.bridge.WritableMap

/** Tells JavaScript how a login button's login finished. */
class LoginEvent(surfaceId: Int, viewTag: Int, private val payload: WritableMap) :
    NamedEvent(surfaceId, viewTag, "topChange", "onChange") {
    override fun getEventData(): WritableMap? = payload
}
