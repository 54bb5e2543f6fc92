/*
 * Holds a pan's thresholds as plain fields, which are written directly rather than through
 * setters.
 */
package app.util4

/**
 * The handler of a pan: the offsets past which it activates or fails, the velocities and distance
 * that activate it, its pointers, whether it averages them, and the long press that may precede it.
 */
class PanHandler(handlerTag: Int) : ProcessEntry(handlerTag) {
    /**
     * Every threshold starts as NaN. Any comparison with NaN is false, so it reads as unset until
     * a number is written.
     */
    @JvmField var activeOffsetXStart = Float.NaN
    @JvmField var activeOffsetXEnd = Float.NaN
    @JvmField var failOffsetXStart = Float.NaN
    @JvmField var failOffsetXEnd = Float.NaN
    @JvmField var activeOffsetYStart = Float.NaN
    @JvmField var activeOffsetYEnd = Float.NaN
    @JvmField var failOffsetYStart = Float.NaN
    @JvmField var failOffsetYEnd = Float.NaN
    @JvmField var minVelocity = Float.NaN
    @JvmField var minVelocityX = Float.NaN
    @JvmField var minVelocityY = Float.NaN
    @JvmField var minDist = Float.NaN
    /**
     * The pointer count defaults to 1 through 10, and activateAfterLongPress starts at 0.
     */
    @JvmField var minPointers = 1
    @JvmField var maxPointers = 10
    @JvmField var isAverageTouches = false
    @JvmField var activateAfterLongPress = 0
}
