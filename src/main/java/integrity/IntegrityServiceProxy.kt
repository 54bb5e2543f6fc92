package integrity

import android.os.IBinder

/** The integrity service of another process, reached through its binder under the descriptor. */
class IntegrityServiceProxy(
    @JvmField val remote: IBinder,
    @JvmField val descriptor: String,
    @JvmField val flags: Int,
) : IntegrityService
