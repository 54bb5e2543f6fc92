/*
 * Adds three flags to ProcessEntry's options. All are false until JavaScript's config sets them,
 * and each setter only stores its value.
 */
package app.util4

/** The gesture handler of a native view: it waits for the host's child view before it attaches. */
open class EventHandler(handlerTag: Int) : ProcessEntry(handlerTag) {
    @JvmField
    var shouldActivateOnStart = false

    @JvmField
    var disallowInterruption = false

    @JvmField
    var yieldsToContinuousGestures = false

    fun setShouldActivateOnStart(value: Boolean) {
        shouldActivateOnStart = value
    }

    fun setDisallowInterruption(value: Boolean) {
        disallowInterruption = value
    }

    fun setYieldsToContinuousGestures(value: Boolean) {
        yieldsToContinuousGestures = value
    }
}
