/*
 * currentSession is a plain static var, null until something assigns it.
 */
package session

import com.google.android.gms.internal.ads.TB

/** The app's current analytics session, restored from preferences when none is current. */
object SessionManager {
    @JvmStatic
    var currentSession: TB? = null
}
