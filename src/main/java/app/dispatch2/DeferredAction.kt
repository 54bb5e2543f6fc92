// The Facebook SDK's suggested-events click listener is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch2

import android.content.SharedPreferences
import app.util.HiddenMembers
import com.facebook.appevents.UserDataStore
import java.util.concurrent.atomic.AtomicBoolean
import com.mbridge.msdk.config.component.common.util.c_2
import app.crash.CrashReporter
import prediction.PredictionUtils
import com.facebook.appevents.suggestedevents.ViewOnClickListener

/**
 * Carries one key and value pair plus an action code. run sends the pair to one of three handlers,
 * and every code other than 0 and 1 takes the UserDataStore path.
 */
class DeferredAction(
    val key: String,
    val value: String,
    val action: Int
) : Runnable {

    override fun run() {
        val value = value
        val key = key

        when(action) {
            0 -> {
                c_2.c(key, value)
            }
            1 -> {
                // reading the companion initializes ViewOnClickListener first
                ViewOnClickListener.Companion
                // The prediction call gets an empty FloatArray alongside the key and value.
                PredictionUtils.processPrediction(key, value, FloatArray(0))
            }
            else -> {
                // Skipped while CrashReporter flags UserDataStore. Failures are reported instead of thrown.
                if (!CrashReporter.isCrashing(UserDataStore::class.java)) {
                    try {
                        // UserDataStore's private initialized flag is read by name, and
                        // initAndWait runs only while it is false, before the preferences are
                        // used. The write then uses apply, which is asynchronous, so run returns
                        // before the value reaches disk.
                        if (!(HiddenMembers.get(UserDataStore::class.java, null, "initialized") as AtomicBoolean).get()) {
                            HiddenMembers.call(UserDataStore::class.java, "initAndWait", UserDataStore)
                        }
                        (HiddenMembers.get(UserDataStore::class.java, null, "sharedPreferences") as SharedPreferences).edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        CrashReporter.report(UserDataStore::class.java, e)
                    }
                }
            }
        }
    }
}
