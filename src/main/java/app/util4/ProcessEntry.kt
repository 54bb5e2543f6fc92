/*
 * Holds one gesture handler's state and options, and answers relation questions by looking up this
 * handler's tag in the configurator's with, block and wait-for maps. Only this handler's own entry
 * is read, so a relation recorded for A about B says nothing of B about A. cancel moves the state
 * to cancelled unless the handler has already finished, and dispose drops its pointers and host.
 * The setters are the ones JavaScript's config calls.
 */
package app.util4

import android.view.View
import gesture.HandlerConfigurator
import gesture.HandlerHost

/**
 * A gesture handler, known by its tag. Its relations to other handlers (wait for, run with, block)
 * are those that its configurator recorded for that tag. JavaScript's config sets the rest: the
 * view that it handles, whether it is enabled, its hit slop and its event options.
 */
open class ProcessEntry(@JvmField val handlerTag: Int) {
    /**
     * Null until a configurator is attached. While it is null, every relation query returns false.
     */
    @JvmField
    var configurator: HandlerConfigurator? = null

    /**
     * Starts at 0. cancel treats 1, 3 and 5 as finished.
     */
    @JvmField
    var state = 0

    // The host view that the handler's events were last dispatched for.
    @JvmField
    var handlerHostId: HandlerHost? = null

    @JvmField
    var isAwaiting = false

    @JvmField
    var view: View? = null

    @JvmField
    var isEnabled = true

    @JvmField
    var shouldCancelWhenOutside = false

    // Left, top, right, bottom, width and height; NaN leaves a side unset.
    @JvmField
    var hitSlop: FloatArray? = null

    @JvmField
    var needsPointerData = false

    @JvmField
    var dispatchesAnimatedEvents = false

    @JvmField
    var dispatchesReanimatedEvents = false

    @JvmField
    var manualActivation = false

    @JvmField
    var mouseButton = 0

    @JvmField
    var testID: String? = null

    @JvmField
    var cancelsTouchesInView = true

    /**
     * Outside code reads this value; only setActive changes it.
     */
    var isActive = false
        private set

    // Ids of the pointers that this handler is following.
    @JvmField
    val pointerIds = HashSet<Int>()

    // A handler that has not finished (failed 1, cancelled 3, ended 5) is cancelled.
    fun cancel() {
        // Example: state 0 or 4 becomes 3, while state 5 stays 5, so a handler that has ended is
        // not turned into a cancelled one.
        if (state != 1 && state != 3 && state != 5) state = 3
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    // A dropped handler follows no pointers and no host.
    fun dispose() {
        pointerIds.clear()
        handlerHostId = null
    }

    /**
     * True if the two pointer sets share any id. An empty set on either side gives false.
     */
    fun sharesPointersWith(other: ProcessEntry): Boolean = pointerIds.any { it in other.pointerIds }

    fun recognizesSimultaneouslyWith(other: ProcessEntry): Boolean =
        related(configurator?.myWithRelationMap?.get(handlerTag), other)

    // True when this handler blocks the other one, so the other has to wait for it.
    fun requiresWaitingFor(other: ProcessEntry): Boolean =
        related(configurator?.myBlockRelationMap?.get(handlerTag), other)

    // A waiting or active handler is cancelled by another only when it was told to wait for it.
    fun isCancelledBy(other: ProcessEntry): Boolean =
        related(configurator?.myWaitForRelationMap?.get(handlerTag), other)

    fun setShouldCancelWhenOutside(value: Boolean) {
        shouldCancelWhenOutside = value
    }

    /**
     * Each call stores a new array in place of the old one.
     */
    fun setHitSlop(left: Float, top: Float, right: Float, bottom: Float, width: Float, height: Float) {
        hitSlop = floatArrayOf(left, top, right, bottom, width, height)
    }

    fun setNeedsPointerData(value: Boolean) {
        needsPointerData = value
    }

    fun setDispatchesAnimatedEvents(value: Boolean) {
        dispatchesAnimatedEvents = value
    }

    fun setDispatchesReanimatedEvents(value: Boolean) {
        dispatchesReanimatedEvents = value
    }

    fun setManualActivation(value: Boolean) {
        manualActivation = value
    }

    fun setMouseButton(value: Int) {
        mouseButton = value
    }

    fun setTestID(value: String?) {
        testID = value
    }

    fun setCancelsTouchesInView(value: Boolean) {
        cancelsTouchesInView = value
    }

    /**
     * A missing map, or no entry for this tag, counts as not related.
     */
    private fun related(tags: IntArray?, other: ProcessEntry): Boolean = tags?.contains(other.handlerTag) == true
}
