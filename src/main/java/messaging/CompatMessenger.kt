package messaging

import android.os.IBinder

/** Play services' compat messenger, known by the binder that it sends through. */
class CompatMessenger(@JvmField val binder: IBinder)
