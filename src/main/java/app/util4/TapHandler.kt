/*
 * Plain fields with defaults: one tap, 500 ms, 200 ms between taps and one pointer. The distances
 * start as NaN.
 */
package app.util4

/** The handler of a tap: how many taps, how long and how far apart, and how many pointers. */
class TapHandler(handlerTag: Int) : ProcessEntry(handlerTag) {
    @JvmField var maxNumberOfTaps = 1
    @JvmField var maxDurationMs = 500
    @JvmField var maxDelayMs = 200
    @JvmField var maxDeltaX = Float.NaN
    @JvmField var maxDeltaY = Float.NaN
    @JvmField var maxDist = Float.NaN
    @JvmField var minNumberOfPointers = 1
}
