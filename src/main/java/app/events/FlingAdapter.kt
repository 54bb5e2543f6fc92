package app.events

import app.util4.FlingHandler

/** Builds the events of a fling. */
class FlingAdapter(handler: FlingHandler) : HandlerAdapter(handler)
