/*
 * getEventName turns the numeric type into React Native's event name, and every event carries an
 * empty map as its data.
 */
package viewevents

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/**
 * A screen's lifecycle event for JavaScript, by its type: 10 appeared, 11 disappeared, 13 about to
 * appear, 14 about to disappear.
 */
class ViewEvent(surfaceId: Int, viewId: Int, val type: Int) : Event<ViewEvent>(surfaceId, viewId) {
    /**
     * Any other type, 12 included, throws only when the name is asked for, not when the event is
     * built.
     */
    override fun getEventName(): String = when (type) {
        10 -> "topAppear"
        11 -> "topDisappear"
        13 -> "topWillAppear"
        14 -> "topWillDisappear"
        else -> throw IllegalArgumentException("Unknown screen event type $type")
    }

    // Lifecycle events of one screen are never merged.
    override fun getCoalescingKey(): Short = 0

    override fun getEventData(): WritableMap? = Arguments.createMap()
}
