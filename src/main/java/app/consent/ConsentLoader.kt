package app.consent

import android.app.Application

/** Loads the app's consent forms with [settings]. */
class ConsentLoader(@JvmField val application: Application, @JvmField val settings: ConsentSettings)
