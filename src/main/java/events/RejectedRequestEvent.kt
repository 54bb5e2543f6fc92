/*
 * Reports a refused navigation request with both sides: the state that stays in force, the request
 * that lost, and the reason, under the fixed names topNavigationRequestRejected and
 * onNavigationRequestRejected.
 */
package events

import app.dispatch.NavigationState
import app.dispatch.NavigationStateUpdateRequest
import app.dispatch.RejectionReason
import app.events.NamedEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** Tells JavaScript that a navigation-state update request was refused, with the state kept. */
class RejectedRequestEvent(
    surfaceId: Int,
    viewTag: Int,
    val navState: NavigationState,
    val request: NavigationStateUpdateRequest,
    val reason: RejectionReason,
) : NamedEvent(surfaceId, viewTag, "topNavigationRequestRejected", "onNavigationRequestRejected") {
    override fun getEventData(): WritableMap? = Arguments.createMap().apply {
        putString("selectedScreenKey", navState.selectedScreenKey)
        putInt("provenance", navState.provenance)
        putString("rejectedScreenKey", request.selectedScreenKey)
        // The request's baseProvenance fills rejectedProvenance, next to the kept state's
        // provenance above.
        putInt("rejectedProvenance", request.baseProvenance)
        // The reason goes out as its name string, so renaming a reason changes what JavaScript
        // receives.
        putString("reason", reason.name)
    }
}
