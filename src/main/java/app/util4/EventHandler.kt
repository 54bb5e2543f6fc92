package app.util4

/** The gesture handler of a native view: it waits for the host's child view before it attaches. */
open class EventHandler(handlerTag: Int) : ProcessEntry(handlerTag)
