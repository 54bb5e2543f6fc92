/*
 * Each host makes one emitter for itself on construction, passing its own view and the dispatcher
 * it was given.
 */
package tabs

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.dispatch.NavigationObserver
import com.facebook.react.uimanager.events.EventDispatcher

/** The native tabs container; its navigation events go to JavaScript through its emitter. */
open class TabsHost(context: Context, eventDispatcher: EventDispatcher) : FrameLayout(context), NavigationObserver {
    val eventEmitter = TabsEventEmitter(this, eventDispatcher)
}

/** Sends a tabs host's events for its view. */
class TabsEventEmitter(val hostView: View, val eventDispatcher: EventDispatcher) {
    /**
     * Read on each access, so an id set after construction is used.
     */
    val viewTag: Int
        get() = hostView.id
}
