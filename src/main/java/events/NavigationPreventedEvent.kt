/*
 * Sends the blocked navigation's screen key and provenance to JavaScript under an event name that
 * the caller chooses. The handler name drops a leading top and adds on, so topTabPrevented becomes
 * onTabPrevented.
 */
package events

import app.dispatch.NavigationState
import app.events.NamedEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** Tells JavaScript that a tabs host kept a navigation from happening, and which one. */
class NavigationPreventedEvent(
    surfaceId: Int,
    viewTag: Int,
    val prevented: NavigationState,
    eventName: String,
) : NamedEvent(surfaceId, viewTag, eventName, "on" + eventName.removePrefix("top")) {
    override fun getEventData(): WritableMap? = Arguments.createMap().apply {
        putString("selectedScreenKey", prevented.selectedScreenKey)
        putInt("provenance", prevented.provenance)
    }
}
