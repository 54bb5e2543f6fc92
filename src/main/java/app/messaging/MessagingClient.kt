package app.messaging

import android.content.Context

/** The app's cloud messaging client. */
class MessagingClient(@JvmField val context: Context)
