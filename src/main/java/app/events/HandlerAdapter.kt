package app.events

import app.util4.ProcessEntry

/** Builds the events of a gesture handler for JavaScript; each kind of handler has its own. */
open class HandlerAdapter(@JvmField val handler: ProcessEntry)
