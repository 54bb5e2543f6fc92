/*
 * A React Native event that carries the progress and the two booleans to JavaScript. React Native
 * may merge queued events that share a name, a view and a coalescing key, so the stage is the only
 * thing that keeps events of different stages apart.
 */
package screens.transition

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/**
 * How far a screen's transition has gone, from 0 to 1, whether the screen is closing and going
 * forward; events of one transition stage (1 start, 2 end, 3 between) coalesce.
 */
class TransitionProgressEvent(
    surfaceId: Int,
    viewId: Int,
    val progress: Float,
    val closing: Boolean,
    val goingForward: Boolean,
    private val stage: Short,
) : Event<TransitionProgressEvent>(surfaceId, viewId) {
    override fun getEventName(): String = "topTransitionProgress"

    override fun getCoalescingKey(): Short = stage

    override fun getEventData(): WritableMap? = Arguments.createMap().apply {
        putDouble("progress", progress.toDouble())
        // Both booleans are sent as the ints 1 or 0, so JavaScript receives numbers, not true or
        // false.
        putInt("closing", if (closing) 1 else 0)
        putInt("goingForward", if (goingForward) 1 else 0)
    }
}
