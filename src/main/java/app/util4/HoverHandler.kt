package app.util4

/** The handler of a hover gesture, known by its tag. */
class HoverHandler(handlerTag: Int) : ProcessEntry(handlerTag)
