package app.messaging

import android.os.IBinder

/** The cloud messaging service, as its binder. */
class MessagingServiceProxy(@JvmField val remote: IBinder)
