package app.events

import app.util4.HoverHandler

/** Builds the events of a hover. */
class HoverAdapter(handler: HoverHandler) : HandlerAdapter(handler)
