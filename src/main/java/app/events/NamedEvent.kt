package app.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import o7.b_2
import v2.f_2

/**
 * Subclasses supply the event name and registration name; each call to getEventData returns a new
 * empty map unless overridden.
 */
abstract class NamedEvent(
    surfaceId: Int,
    viewTag: Int,
    // React Native's Event has an eventName of its own (getEventName below), so this one is kept
    // under another name.
    private val name: String,
    @JvmField val registrationName: String
): f_2(surfaceId, viewTag),
    b_2 {
    override fun getEventData(): WritableMap? {
        return Arguments.createMap()
    }

    /**
     * Every instance returns the same key, 0.
     */
    final override fun getCoalescingKey(): Short {
        return 0
    }

    final override fun getEventName(): String {
        return name
    }

    final override fun g(): String {
        return registrationName
    }
}
