/*
 * Tags wait in pendingHandlerTags until attachChild binds every waiting tag to that child in
 * attachedViews and empties the queue.
 */
package gesture

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * The view that a root's gesture handlers are dispatched for. Native view handlers wait (pending)
 * until the host's child is attached to them.
 */
open class HandlerHost(context: Context) : FrameLayout(context) {
    var registryId = 0
    val pendingHandlerTags = ArrayList<Int>()
    val activeTags = ArrayList<Int>()

    // Handler tag to the child view that the handler follows.
    val attachedViews = HashMap<Int, View>()

    fun attachChild(child: View) {
        for (tag in pendingHandlerTags) {
            attachedViews[tag] = child
        }
        // Because the queue is cleared, a later attachChild binds only tags queued after this
        // call, and tags bound earlier keep their first child.
        pendingHandlerTags.clear()
    }
}
