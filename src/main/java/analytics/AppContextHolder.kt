package analytics

import android.content.Context

/** Holds the application context that the analytics calls run in. */
class AppContextHolder(@JvmField val context: Context)
