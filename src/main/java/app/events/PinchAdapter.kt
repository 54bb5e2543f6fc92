package app.events

import app.util4.ProcessEntry

/** Builds the events of a pinch or a rotation. */
class PinchAdapter(handler: ProcessEntry) : HandlerAdapter(handler)
