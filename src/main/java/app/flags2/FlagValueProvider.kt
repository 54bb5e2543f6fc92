/*
 * Implements several callback interfaces in one class whose behaviour is switched by an integer
 * kind: flag value lookups, screen event names, module version comparison, token storage keys,
 * integrity request creation and native library load recovery. The companion holds one shared
 * instance per flag kind, and get() uses that kind to choose which value to read and what type to
 * return. The companion also carries two standalone helpers, one locating a toolbar's title view
 * and one normalizing native library names. flagKind is fixed at construction, so each instance
 * always answers the same way.
 */
package app.flags2

import integrity.Continuation2

import integrity.IntegrityRequest

import app.engagement.MeasurementConfigHolder

import app.engagement.ValueSupplier

import app.util3.AdSizeConfig

import app.util3.ModuleLoader

import app.util3.ModuleVersionProvider

import auth.TokenKeysProvider

import com.facebook.soloader.recovery.RecoveryStrategy

import com.facebook.h

import com.facebook.soloader.SoSource

import com.facebook.soloader.FileLocker

import com.facebook.soloader.UnpackingSoSource

import com.google.android.gms.common.internal.n_2

import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.P1_2
import com.google.android.gms.internal.measurement.Q1_2
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.X1_2
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.j1_2
import com.google.android.gms.internal.measurement.l1
import com.google.android.gms.internal.measurement.p1_2
import com.google.android.gms.internal.measurement.q1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.y1_2

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import java.io.File
import app.util.HiddenMembers
import com.facebook.soloader.DirectorySoSource

import request.RequestParams

/** A class used for providing different values for flags.  */
class FlagValueProvider(val flagKind: Int): ValueSupplier, n_2, ModuleLoader, h, TokenKeysProvider, Continuation2,
    RecoveryStrategy {

    companion object {

        /**
         * Instances differ only in flagKind, which picks the branch in get(); kinds 8 through 20
         * each have one instance, and kind 20 reaches get()'s else branch.
         */
        @JvmField
        val booleanFlag = FlagValueProvider(8)
        @JvmField
        val stringFlag = FlagValueProvider(9)

        @JvmField
        val attributionServiceEnabled = FlagValueProvider(19)
        @JvmField
        val bundleForAllAppsOnBackgrounded = FlagValueProvider(17)
        @JvmField
        val debugUploadInterval = FlagValueProvider(12)
        @JvmField
        val fallbackBooleanFlag = FlagValueProvider(18)
        @JvmField
        val maxEventsPerDay = FlagValueProvider(20)
        @JvmField
        val sgtmBackoffHttpCodes = FlagValueProvider(10)
        @JvmField
        val sgtmMinDelayAfterStartup = FlagValueProvider(11)
        @JvmField
        val testLongFlag = FlagValueProvider(14)
        @JvmField
        val appInstanceIdTtl = FlagValueProvider(15)
        @JvmField
        val userPropertiesAttribution = FlagValueProvider(16)
        @JvmField
        val uploadMaxQueueTime = FlagValueProvider(13)

        /**
         * Scans children in index order and returns the first TextView whose text matches the
         * toolbar title by TextUtils.equals, which treats two nulls as equal; with no children or
         * no match it returns null. Example: children [ImageButton, TextView "Home"] with title
         * "Home" return the TextView at index 1.
         */
        @JvmStatic
        fun findToolbarTitleView(toolbar: Toolbar): TextView? {
            val count = toolbar.childCount
            for (i in 0 until count) {
                val button = toolbar.getChildAt(i)
                if(button is TextView) {
                    if (TextUtils.equals(button.text, toolbar.title)) {
                        return button
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun toSharedLibraryName(soName: String): String {
            // Only names with both the lib prefix and the .so suffix pass through unchanged; "foo"
            // becomes "libfoo.so" on Android, but "libfoo" becomes "liblibfoo.so".
            return if (soName.startsWith("lib") && soName.endsWith(".so")) {
                soName
            } else {
                System.mapLibraryName(soName)
            }
        }
    }

    /**
     * Returns null for every key, including a null key.
     */
    override fun getNullValue(key: RequestParams?): Any? = null

    /**
     * Only UnpackingSoSources are handled and the rest are skipped. The result is always true, even
     * after a logged exception.
     */
    override fun recover(error: UnsatisfiedLinkError?, sources: Array<out SoSource?>): Boolean {
        for (source in sources) {
            // Null entries and every other source type fail this check and are skipped.
            if (source is UnpackingSoSource) {
                Log.e("SoLoader", "Waiting on SoSource " + source.name)
                val temp = source
                // The directory comes from the soDirectory field declared on DirectorySoSource;
                // this cast sits outside the try, so only failures in the lock step below are
                // caught and logged.
                val dso_dir: File = HiddenMembers.get(DirectorySoSource::class.java, temp, "soDirectory") as File
                val dso_lock_path = File(dso_dir, "dso_lock")
                try {
                    // Taking the lock and closing it at once blocks until any current holder
                    // releases dso_lock, which waits out an unpacking in progress without keeping
                    // the lock.
                    FileLocker.lock(dso_lock_path).close()
                } catch (t: Exception) {
                    Log.e(
                        "fb-UnpackingSoSource",
                        "Encountered exception during wait for unpacking trying to acquire file lock for " + temp.javaClass.name + " (" + dso_dir + "): ",
                        t
                    )
                }
            }
        }
        return true
    }

    override fun getEventName(): String {
        // None of the companion instances uses kind 1 or 3, so they all get topDidAppear;
        // getLifecycleEventName follows the same mapping.
        return when(this.flagKind) {
            1 -> "topWillDisappear"
            3 -> "topTabSelectionRejected"
            else -> "topDidAppear"
        }
    }

    override fun getLifecycleEventName(): String {
        return when(this.flagKind) {
            1 -> "onWillDisappear"
            3 -> "onTabSelectionRejected"
            else -> "onDidAppear"
        }
    }

    /**
     * type holds the local version and height the version from the second query; width records the
     * comparison: 0 when both are 0, -1 when local is at least the other, otherwise 1. Example:
     * local 3 and 5 give 1, local 5 and 5 give -1.
     */
    override fun loadModule(context: Context?, moduleName: String?, versionProvider: ModuleVersionProvider): AdSizeConfig? {
        val adSizeConfig = AdSizeConfig()
        adSizeConfig.type = versionProvider.queryLocalVersion(context, moduleName)
        adSizeConfig.height = versionProvider.queryModuleVersion(context, moduleName, true)

        if (adSizeConfig.type == 0 && adSizeConfig.height == 0) {
            adSizeConfig.width = 0
        } else if (adSizeConfig.type >= adSizeConfig.height) {
            adSizeConfig.width = -1
        } else {
            adSizeConfig.width = 1
        }
        return adSizeConfig
    }

    override fun getRefreshTokenKey(): String {
        return "ig_refresh_token"
    }

    override fun getAccessTokenKey(): String {
        return "refresh_access_token"
    }

    /**
     * A new request labelled StandardIntegrity is built on every call.
     */
    override fun createStandardIntegrity(): Any? {
        return IntegrityRequest("StandardIntegrity")
    }

    /**
     * The return type depends on kind: 8, 17, 18 and 19 give Boolean, 9, 10 and 16 give String, 11
     * to 15 give Long, and every other kind gives Int, so callers must cast by kind; each as cast
     * throws ClassCastException on a mismatched value.
     */
    override fun get(): Any? {
        // the holder and supplier reads load the flag classes before each value is read
        return when(this.flagKind) {
            // Kind 8 is the only branch that skips the MeasurementConfigHolder.allFlags read.
            8 -> {
                p1_2.b.a.a as q1_2
                s1_2.b.get() as Boolean
            }
            9 -> {
                MeasurementConfigHolder.allFlags
                w1_2.b.a.a as x1_2
                y1_2.c.get() as String
            }
            10 -> {
                MeasurementConfigHolder.allFlags
                j1_2.b.get()
                // The String is returned whole; no splitting of its comma-separated text happens
                // here.
                l1.a.h(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get() as String
            }
            11 -> {
                MeasurementConfigHolder.allFlags
                j1_2.b.get()
                l1.a.f(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get() as Long
            }
            12 -> {
                MeasurementConfigHolder.allFlags
                j1_2.b.get()
                l1.a.f(9, 1000L, "measurement.upload.debug_upload_interval").get() as Long
            }
            13 -> {
                MeasurementConfigHolder.allFlags
                j1_2.b.get()
                l1.a.f(73, 518400000L, "measurement.upload.max_queue_time").get() as Long
            }
            14 -> {
                MeasurementConfigHolder.allFlags
                // Kind 14 reads through V1_2 and X1_2 rather than the j1_2 and l1 pair its Long
                // siblings use.
                V1_2.b.get()
                X1_2.a.f(4, -1L, "measurement.test.long_flag").get() as Long
            }
            15 -> {
                MeasurementConfigHolder.allFlags
                j1_2.b.get()
                l1.a.f(62, 7200000L, "measurement.redaction.app_instance_id.ttl").get() as Long
            }
            16 -> {
                MeasurementConfigHolder.allFlags
                j1_2.b.get()
                // The pipe and comma separated text is returned as one String, unparsed.
                l1.a.h(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get() as String
            }
            17 -> {
                MeasurementConfigHolder.allFlags
                j1_2.b.get()
                l1.a.b(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get() as Boolean
            }
            18 -> {
                MeasurementConfigHolder.allFlags
                O1_2.b.a.a as P1_2
                Q1_2.a.get() as Boolean
            }
            19 -> {
                MeasurementConfigHolder.allFlags
                Y1_2.b.get()
                a2_2.a.b(6, "measurement.rb.attribution.service", true).get() as Boolean
            }
            else -> {
                // Any kind not matched above, including 20 for maxEventsPerDay, ends here; its
                // Long is narrowed with toInt(), so this is the only branch returning Int.
                MeasurementConfigHolder.allFlags
                j1_2.b.get()
                (l1.a.f(71, 100000L, "measurement.upload.max_events_per_day").get() as Long).toInt()
            }
        }
    }
}
