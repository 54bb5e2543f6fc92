package app.util4

/** The handler of a rotation gesture, known by its tag. */
class RotationHandler(handlerTag: Int) : ProcessEntry(handlerTag)
