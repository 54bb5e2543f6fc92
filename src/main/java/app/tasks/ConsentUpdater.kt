package app.tasks

import android.os.Handler

/** Hands a consent update's outcome on: its listeners are told on [mainHandler]. */
class ConsentUpdater(@JvmField val mainHandler: Handler, @JvmField val formLoader: ConsentFormLoader)
