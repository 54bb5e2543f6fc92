package app.events

import app.util4.LongPressHandler

/** Builds the events of a long press. */
class LongPressAdapter(handler: LongPressHandler) : HandlerAdapter(handler)
