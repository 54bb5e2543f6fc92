package app.util4

import gesture.HandlerConfigurator
import gesture.HandlerHost

/**
 * A gesture handler, known by its tag. Its relations to other handlers (wait for, run with, block)
 * are those that its configurator recorded for that tag.
 */
open class ProcessEntry(@JvmField val handlerTag: Int) {
    @JvmField
    var configurator: HandlerConfigurator? = null

    @JvmField
    var state = 0

    // The host view that the handler's events were last dispatched for.
    @JvmField
    var handlerHostId: HandlerHost? = null

    @JvmField
    var isAwaiting = false

    var isActive = false
        private set

    // Ids of the pointers that this handler is following.
    @JvmField
    val pointerIds = HashSet<Int>()

    // A handler that has not finished (failed 1, cancelled 3, ended 5) is cancelled.
    fun cancel() {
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

    fun sharesPointersWith(other: ProcessEntry): Boolean = pointerIds.any { it in other.pointerIds }

    fun recognizesSimultaneouslyWith(other: ProcessEntry): Boolean =
        related(configurator?.myWithRelationMap?.get(handlerTag), other)

    // True when this handler blocks the other one, so the other has to wait for it.
    fun requiresWaitingFor(other: ProcessEntry): Boolean =
        related(configurator?.myBlockRelationMap?.get(handlerTag), other)

    // A waiting or active handler is cancelled by another only when it was told to wait for it.
    fun isCancelledBy(other: ProcessEntry): Boolean =
        related(configurator?.myWaitForRelationMap?.get(handlerTag), other)

    private fun related(tags: IntArray?, other: ProcessEntry): Boolean = tags?.contains(other.handlerTag) == true
}
