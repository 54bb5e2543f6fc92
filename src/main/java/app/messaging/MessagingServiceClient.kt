package app.messaging

import android.content.Context

/** A connection to the cloud messaging service. */
class MessagingServiceClient(@JvmField val context: Context, @JvmField val service: MessagingServiceProxy)
