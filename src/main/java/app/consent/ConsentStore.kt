package app.consent

import android.content.SharedPreferences

/** Where the user's consent answers are kept. */
class ConsentStore(@JvmField val prefs: SharedPreferences)
