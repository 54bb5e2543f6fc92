/*
 * Each read fetches the library's stored context again; nothing is cached in this object.
 */
package holders

import android.content.Context

/** Notifee's application context, which its init provider sets when the app starts. */
object ContextHolder {
    @JvmStatic
    val context: Context
        get() = n.o.t.i.f.e.e.f.a
}
