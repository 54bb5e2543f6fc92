/*
 * Handles one handler for a host. An EventHandler with event type 5 has its tag queued and the
 * host's first child attached. Every other case dispatches through the host's registry and records
 * the tag as active, and type 6 also stores the host on the handler.
 */
package gesture

import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import app.util4.EventHandler
import app.util4.ProcessEntry

class HandlerEventDispatcher(val host: HandlerHost, val eventType: Int, val mode: Int) : Function1<Any?, Unit> {

    override operator fun invoke(handler: Any?){
        val h = handler as ProcessEntry
        // The lookup throws before either branch runs, so a missing registry fails even for event
        // type 5.
        val registry = (RNGestureHandlerModule.registries[host.registryId]
                as HandlerRegistry? ?: throw Exception("Tried to access a non-existent registry"))
        // Event type 5 on an EventHandler only records the tag and attaches the host's first child
        if (h is EventHandler && eventType == 5) {
            host.pendingHandlerTags.add(h.handlerTag)
            if (host.getChildCount() != 0) {
                val child = host.getChildAt(0)

                host.attachChild(child)
            }
        } else {

            registry.dispatch(h.handlerTag, mode, eventType, host)

            if (eventType == 6) {
                h.handlerHostId = host
            }

            host.activeTags.add(h.handlerTag)
        }
    }
}
