/*
 * A delegate builds its emitter once, at construction, from the React context, the view tag and an
 * EventSender that wraps the given dispatcher; every event sent through that sender reaches
 * dispatchEvent unchanged.
 */
package navigation

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.EventDispatcher

/** Refuses navigation requests for a view; the refusals go to JavaScript through its emitter. */
class RejectionDelegate(reactContext: ReactContext, tag: Int, eventDispatcher: EventDispatcher) {
    /**
     * Built once and kept for the delegate's whole lifetime; the constructor arguments are not
     * stored elsewhere.
     */
    val eventEmitter = RejectionEventEmitter(reactContext, tag, EventSender(eventDispatcher))
}

/** The view's React context and tag, and where its events go. */
class RejectionEventEmitter(val reactContext: ReactContext, val tag: Int, val dispatcher: EventSender)

/** Hands events to React Native's event dispatcher. */
class EventSender(private val eventDispatcher: EventDispatcher) {
    fun dispatch(event: Event<*>) {
        eventDispatcher.dispatchEvent(event)
    }
}
