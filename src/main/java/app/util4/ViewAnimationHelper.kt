/*
 * Defaults to one pointer and direction 0; the fields are set directly.
 */
package app.util4

/** The handler of a directed gesture: with how many pointers and in which direction. */
class ViewAnimationHelper(handlerTag: Int) : ProcessEntry(handlerTag) {
    @JvmField var numberOfPointers = 1
    @JvmField var direction = 0
}
