package handler

import android.os.Handler

/** Dispatches work to a thread through its handler. */
class HandlerDispatcher(@JvmField val handler: Handler)
