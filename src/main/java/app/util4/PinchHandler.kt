package app.util4

/** The handler of a pinch gesture, known by its tag. */
class PinchHandler(handlerTag: Int) : ProcessEntry(handlerTag)
