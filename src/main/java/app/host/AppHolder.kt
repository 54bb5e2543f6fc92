/*
 * Mutable slot for the host's Application, null until assigned.
 */
package app.host

import android.app.Application

/** Holds the application, once the host hands it in; [kind] says whose it is. */
class AppHolder(@JvmField val kind: Int) {
    @JvmField
    var application: Application? = null
}
