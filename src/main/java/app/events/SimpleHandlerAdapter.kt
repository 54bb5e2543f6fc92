package app.events

import app.util4.ProcessEntry

/** Builds the events of a tap or a directed gesture. */
class SimpleHandlerAdapter(handler: ProcessEntry) : HandlerAdapter(handler)
