/*
 * Packs the tab change into a map of five keys under the fixed names topNavigationStateChanged and
 * onNavigationStateChanged; getEventData builds a new map on each call.
 */
package events

import app.dispatch.ViewAnimationHelper
import app.events.NamedEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** Tells JavaScript which tab a tabs host now shows, and why. */
class NavigationStateChangedEvent(
    surfaceId: Int,
    viewTag: Int,
    val selectedScreenKey: String,
    val provenance: Int,
    val isInitialLoad: Boolean,
    val isFocusChange: Boolean,
    val actionOrigin: ViewAnimationHelper,
) : NamedEvent(surfaceId, viewTag, "topNavigationStateChanged", "onNavigationStateChanged") {
    override fun getEventData(): WritableMap? = Arguments.createMap().apply {
        putString("selectedScreenKey", selectedScreenKey)
        putInt("provenance", provenance)
        putBoolean("isInitialLoad", isInitialLoad)
        putBoolean("isFocusChange", isFocusChange)
        // The origin goes out as its toString text, so JavaScript receives whatever string form
        // that type gives.
        putString("actionOrigin", actionOrigin.toString())
    }
}
