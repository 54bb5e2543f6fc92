/*
 * Defaults hold until set: a duration of 500 ms, maxDist 10 and one pointer. minDurationMs has no
 * setter here.
 */
package app.util4

/** The handler of a long press: how long it lasts, how far it may move and with how many pointers. */
class LongPressHandler(handlerTag: Int) : ProcessEntry(handlerTag) {
    @JvmField var minDurationMs = 500
    @JvmField var maxDist = 10f
    @JvmField var numberOfPointers = 1

    fun setMaxDist(value: Float) {
        maxDist = value
    }

    fun setNumberOfPointers(value: Int) {
        numberOfPointers = value
    }
}
