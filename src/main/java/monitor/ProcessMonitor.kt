/*
 * Forwards the activity manager to ANRDetector.checkProcessError and keeps no state or logic of
 * its own.
 */
package monitor

import android.app.ActivityManager
import com.facebook.internal.instrument.anrreport.ANRDetector

/** Reports an app-not-responding error that the process is in, as the Facebook SDK does. */
object ProcessMonitor {
    @JvmStatic
    fun check(activityManager: ActivityManager) = ANRDetector.checkProcessError(activityManager)
}
