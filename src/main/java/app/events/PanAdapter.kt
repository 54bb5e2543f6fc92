package app.events

import app.util4.PanHandler

/** Builds the events of a pan. */
class PanAdapter(handler: PanHandler) : HandlerAdapter(handler)
