package app.events

import app.util4.EventHandler

/** Builds the events of a native view's gesture. */
class EventAdapter(handler: EventHandler) : HandlerAdapter(handler)
