package app.consent

import android.app.Application

/** The consent form's settings for the app. */
class ConsentSettings(@JvmField val application: Application)
