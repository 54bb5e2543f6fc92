package app.util4

/** The handler of a fling gesture, known by its tag. */
class FlingHandler(handlerTag: Int) : ProcessEntry(handlerTag)
