// WorkManager's network request converter and Constraints' constructor with it are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.work.impl.model

import android.content.Context
import android.graphics.PointF
import androidx.activity.OnBackPressedCallback
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.utils.NetworkRequestCompat
import checks.SubjectChecks
import engagement.Geometry
import app.util4.ProcessEntry
import app.util.HiddenMembers
import com.facebook.react.ReactHost
import com.ironsource.F1_2
import com.ironsource.Kb
import com.ironsource.Le
import com.ironsource.Ud
import com.ironsource.b1_2
import com.ironsource.bb
import com.ironsource.k3
import com.ironsource.k4_2
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
import com.ironsource.t_2
import com.jalderix.nitro.iap.HybridRnIap
import com.jalderix.nitro.iap.HybridRnIapKt
import com.jalderix.nitro.rive.HybridRiveFile
import com.jalderix.nitro.rive.HybridRiveView
import com.jalderix.nitro.rive.RiveError
import com.swmansion.rnscreens.ScreenFragment
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.ads.core.data.model.CacheResult
import com.unity3d.ads.core.data.model.InitializationState
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.CommonShouldAllowInitialization
import com.unity3d.ads.core.domain.work.WorkManagerFallback
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import prefs.ExpiryKeys
import screens.ActivityState
import screens.ScreenHost
import screens.ScreenView
import java.lang.ref.WeakReference
import java.util.ArrayList
import org.json.JSONObject

/**
 * Bundles many unrelated single-argument callbacks into one Function1 and picks the body from the
 * kind fixed at construction, the only state an instance holds. Each call casts its argument to
 * the type that kind expects, so an argument of the wrong type throws ClassCastException, and then
 * either hands it to a member of another class or runs logic inline. Kind 0 reads work rows from a
 * SQLite connection into WorkSpec objects. Kind 25 prunes set-valued preferences and rewrites a
 * count key. Kinds 1, 26, 27 and 28 inspect screen or entry state, and kinds outside 0 to 28
 * return 0.0f.
 */
class KindFunction(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The keys argument is never stored or read, because kind 25 reads ExpiryKeys.countKey and
     * ExpiryKeys.timeKey directly, so every call of this constructor gives the same function as
     * KindFunction(25).
     */
    constructor(keys: ExpiryKeys) : this(25)

    /**
     * The return type depends on the branch: a list of WorkSpec, a Boolean, whatever a forwarded
     * call returns, null, or 0.0f, so callers must know which kind they hold.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> { val db = arg as SQLiteConnection
        // Selects every column of rows whose state column equals 1, and the finally block below
        // closes the statement on every path, including when a column lookup or a conversion
        // throws.
        val _stmt = db.prepare("SELECT * FROM workspec WHERE state=1")
        try {
            // Column positions are resolved by name once before stepping, so the column order of
            // SELECT * does not matter; a missing column throws here before any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfState = getColumnIndexOrThrow(_stmt, "state")
            val _columnIndexOfWorkerClassName = getColumnIndexOrThrow(_stmt, "worker_class_name")
            val _columnIndexOfInputMergerClassName = getColumnIndexOrThrow(_stmt, "input_merger_class_name")
            val _columnIndexOfInput = getColumnIndexOrThrow(_stmt, "input")
            val _columnIndexOfOutput = getColumnIndexOrThrow(_stmt, "output")
            val _columnIndexOfInitialDelay = getColumnIndexOrThrow(_stmt, "initial_delay")
            val _columnIndexOfIntervalDuration = getColumnIndexOrThrow(_stmt, "interval_duration")
            val _columnIndexOfFlexDuration = getColumnIndexOrThrow(_stmt, "flex_duration")
            val _columnIndexOfRunAttemptCount = getColumnIndexOrThrow(_stmt, "run_attempt_count")
            val _columnIndexOfBackoffPolicy = getColumnIndexOrThrow(_stmt, "backoff_policy")
            val _columnIndexOfBackoffDelayDuration = getColumnIndexOrThrow(_stmt, "backoff_delay_duration")
            val _columnIndexOfLastEnqueueTime = getColumnIndexOrThrow(_stmt, "last_enqueue_time")
            val _columnIndexOfMinimumRetentionDuration = getColumnIndexOrThrow(_stmt, "minimum_retention_duration")
            val _columnIndexOfScheduleRequestedAt = getColumnIndexOrThrow(_stmt, "schedule_requested_at")
            val _columnIndexOfRunInForeground = getColumnIndexOrThrow(_stmt, "run_in_foreground")
            val _columnIndexOfOutOfQuotaPolicy = getColumnIndexOrThrow(_stmt, "out_of_quota_policy")
            val _columnIndexOfPeriodCount = getColumnIndexOrThrow(_stmt, "period_count")
            val _columnIndexOfGeneration = getColumnIndexOrThrow(_stmt, "generation")
            val _columnIndexOfNextScheduleTimeOverride = getColumnIndexOrThrow(_stmt, "next_schedule_time_override")
            val _columnIndexOfNextScheduleTimeOverrideGeneration = getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation")
            val _columnIndexOfStopReason = getColumnIndexOrThrow(_stmt, "stop_reason")
            val _columnIndexOfTraceTag = getColumnIndexOrThrow(_stmt, "trace_tag")
            val _columnIndexOfBackoffOnSystemInterruptions = getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions")
            val _columnIndexOfRequiredNetworkType = getColumnIndexOrThrow(_stmt, "required_network_type")
            val _columnIndexOfRequiredNetworkRequest = getColumnIndexOrThrow(_stmt, "required_network_request")
            val _columnIndexOfRequiresCharging = getColumnIndexOrThrow(_stmt, "requires_charging")
            val _columnIndexOfRequiresDeviceIdle = getColumnIndexOrThrow(_stmt, "requires_device_idle")
            val _columnIndexOfRequiresBatteryNotLow = getColumnIndexOrThrow(_stmt, "requires_battery_not_low")
            val _columnIndexOfRequiresStorageNotLow = getColumnIndexOrThrow(_stmt, "requires_storage_not_low")
            val _columnIndexOfTriggerContentUpdateDelay = getColumnIndexOrThrow(_stmt, "trigger_content_update_delay")
            val _columnIndexOfTriggerMaxContentDelay = getColumnIndexOrThrow(_stmt, "trigger_max_content_delay")
            val _columnIndexOfContentUriTriggers = getColumnIndexOrThrow(_stmt, "content_uri_triggers")
            // Returned empty when no row matches.
            val _result = ArrayList<WorkSpec>()
            // step() moves to the next row and returns false after the last one, which ends the
            // loop.
            while (_stmt.step()) {
                val _item: WorkSpec
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpState: WorkInfo.State
                // Integer columns are read as Long and narrowed with toInt, which keeps only the
                // low 32 bits, before the converters map them to enum values.
                _tmpState = WorkTypeConverters.intToState(_stmt.getLong(_columnIndexOfState).toInt())
                val _tmpWorkerClassName: String
                _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName)
                val _tmpInputMergerClassName: String
                _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName)
                val _tmpInput: Data
                val _tmp: ByteArray
                _tmp = _stmt.getBlob(_columnIndexOfInput)
                // Input and output are stored as blobs and decoded through Data.fromByteArray, so
                // a malformed blob fails here and aborts the whole query.
                _tmpInput = Data.fromByteArray(_tmp)
                val _tmpOutput: Data
                val _tmp_1: ByteArray
                _tmp_1 = _stmt.getBlob(_columnIndexOfOutput)
                _tmpOutput = Data.fromByteArray(_tmp_1)
                val _tmpInitialDelay: Long
                _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                val _tmpIntervalDuration: Long
                _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                val _tmpFlexDuration: Long
                _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                val _tmpRunAttemptCount: Int
                _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                val _tmpBackoffPolicy: BackoffPolicy
                _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
                val _tmpBackoffDelayDuration: Long
                _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                val _tmpLastEnqueueTime: Long
                _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                val _tmpMinimumRetentionDuration: Long
                _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                val _tmpScheduleRequestedAt: Long
                _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
                val _tmpRunInForeground: Boolean
                // Booleans are stored as integers, and any nonzero value counts as true, so 2
                // gives true and 0 gives false.
                _tmpRunInForeground = _stmt.getLong(_columnIndexOfRunInForeground).toInt() != 0
                val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
                _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
                val _tmpPeriodCount: Int
                _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
                val _tmpGeneration: Int
                _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                val _tmpNextScheduleTimeOverride: Long
                _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                val _tmpNextScheduleTimeOverrideGeneration: Int
                _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                val _tmpStopReason: Int
                _tmpStopReason = _stmt.getLong(_columnIndexOfStopReason).toInt()
                // Only trace_tag is read as nullable text: it is checked with isNull and left null
                // instead of being read.
                val _tmpTraceTag: String?
                if (_stmt.isNull(_columnIndexOfTraceTag)) {
                    _tmpTraceTag = null
                } else {
                    _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag)
                }
                // Three outcomes: NULL gives null, 0 gives false and any other value gives true,
                // so a missing value stays distinct from false.
                val _tmpBackoffOnSystemInterruptions: Boolean?
                val _tmp_2: Int?
                if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                }
                _tmpBackoffOnSystemInterruptions = _tmp_2?.let { it != 0 }
                val _tmpRequiredNetworkType: NetworkType
                _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
                val _tmpRequiredNetworkRequest: NetworkRequestCompat
                val _tmp_3: ByteArray
                _tmp_3 = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
                _tmpRequiredNetworkRequest = WorkTypeConverters.toNetworkRequest(_tmp_3)
                val _tmpRequiresCharging: Boolean
                _tmpRequiresCharging = _stmt.getLong(_columnIndexOfRequiresCharging).toInt() != 0
                val _tmpRequiresDeviceIdle: Boolean
                _tmpRequiresDeviceIdle = _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt() != 0
                val _tmpRequiresBatteryNotLow: Boolean
                _tmpRequiresBatteryNotLow = _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt() != 0
                val _tmpRequiresStorageNotLow: Boolean
                _tmpRequiresStorageNotLow = _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt() != 0
                val _tmpTriggerContentUpdateDelay: Long
                _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                val _tmpTriggerMaxContentDelay: Long
                _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                val _tmp_4: ByteArray
                _tmp_4 = _stmt.getBlob(_columnIndexOfContentUriTriggers)
                val _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_4)
                // Both constructors are called positionally, so each argument must sit in the
                // parameter order of WorkSpec and Constraints. The nine constraint columns are
                // grouped into one Constraints object nested in the WorkSpec.
                _item = WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, Constraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers), _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions)
                _result.add(_item)
            }
            _result
        } finally {
            // Runs after the result is returned or after any exception, so no statement stays
            // open.
            _stmt.close()
        } }
            1 -> {
                // Throws ClassCastException if the argument is not a ProcessEntry.
                val pageProps = arg as ProcessEntry
                val point: PointF = Geometry.point
                // True only when the gesture handler has finished (failed, cancelled or ended) and
                // is not awaiting another. The point read above does not affect the result.
                SubjectChecks.matches(pageProps.state) && !pageProps.isAwaiting
            }
            2 -> {
                val it = arg as Boolean
                // The backslashes keep each dollar sign literal, so Kotlin does not read $lambda
                // as a string template, and the exact name is passed along with ReactHost's class
                // and the Boolean.
                HiddenMembers.call(ReactHost::class.java, "destroy\$lambda\$0", it)
            }
            3 -> {
                val props = arg as Map<*, *>
                // Same escaping as kind 2; here the argument is the Map, cast only as Map<*, *>.
                HiddenMembers.call(ReactHost::class.java, "setBundleSource\$lambda\$1", props)
            }
            4 -> {
                // Kinds 4 to 24 share one pattern: cast the argument to the expected type and
                // return whatever the called member returns, unchanged.
                val task = arg as Runnable
                F1_2.b(task)
            }
            5 -> {
                val it = arg as Map.Entry<*, *>
                Kb.b(it)
            }
            6 -> {
                // A nullable cast, so null passes through to the callee, and only a non-null value
                // of another type throws.
                val stackTraceElement = arg as StackTraceElement?
                Le.e(stackTraceElement)
            }
            7 -> {
                val config = arg as b1_2
                Ud.b(config)
            }
            8 -> {
                val value = arg as bb
                bb.b(value)
            }
            9 -> {
                val it = arg as JSONObject
                k3.b(it)
            }
            10 -> {
                // Nullable cast again: null is forwarded, and any non-AdapterBaseWrapper value
                // throws.
                val adapterBaseWrapper = arg as AdapterBaseWrapper?
                k4_2.c(adapterBaseWrapper)
            }
            11 -> {
                val adUnit = arg as JSONObject
                t_2.d(adUnit)
            }
            12 -> {
                // Kinds 11 and 12 take the same JSONObject but call different members, so swapping
                // the two kinds changes the behaviour without any cast error.
                val adUnit = arg as JSONObject
                t_2.c(adUnit)
            }
            13 -> {
                val cause = arg as Throwable
                HybridRnIap.b(cause)
            }
            14 -> {
                val error = arg as Throwable
                HybridRnIap.f(error)
            }
            15 -> {
                val it = arg as Throwable
                HybridRnIapKt.a(it)
            }
            16 -> {
                // Type arguments are erased at runtime, so this cast checks only that the argument
                // is a WeakReference, not what it refers to.
                val weakRiveFile = arg as WeakReference<*>
                HybridRiveFile.b(weakRiveFile)
            }
            17 -> {
                val p0 = arg as RiveError
                HybridRiveView.b(p0)
            }
            18 -> {
                // As with kind 16, only the Pair class is checked, not the types of its two
                // components.
                val it = arg as Pair<*, *>
                AndroidWebViewContainer.a(it)
            }
            19 -> {
                val it = arg as OnBackPressedCallback
                FullScreenWebViewDisplay.e(it)
            }
            20 -> {
                val exception = arg as CorruptionException
                UniversalRequestDataStoreProvider.b(exception)
            }
            21 -> {
                val cacheResult = arg as CacheResult
                CommonCacheFile.a(cacheResult)
            }
            22 -> {
                // Nullable cast: a null InitializationState reaches the callee unchanged.
                val state = arg as InitializationState?
                CommonShouldAllowInitialization.a(state)
            }
            23 -> {
                val context = arg as Context
                // The escaped dollar signs keep the name literal, as in kinds 2 and 3.
                HiddenMembers.call(WorkManagerFallback::class.java, "_init_\$lambda\$1", context)
            }
            24 -> {
                val servicesRegistry = arg as ServicesRegistry
                ServiceProvider.Z1(servicesRegistry)
            }
            25 -> {
                val it = arg as MutablePreferences
                // The count key is not a set, so the loop below skips it, and its value is
                // rewritten only after the loop.
                val countKey = ExpiryKeys.countKey
                var count = 0L
                // Example: with a = {k1, now} and b = {k2}, where now is the current time key, a
                // becomes {now}, b is removed, count ends at 1, and entries whose value is not a
                // set stay untouched.
                for (entry in it.toPreferences().asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as Preferences.Key<Any>
                        val value = entry.value as Set<*>
                        // Recomputed from the clock for each set-valued entry.
                        val currentKey = ExpiryKeys.timeKey(System.currentTimeMillis())
                        // sets holding the current time key are reduced to it, all other sets are removed
                        if (value.contains(currentKey)) {
                            // Set.of returns an immutable set holding only the current key.
                            it.set(key, java.util.Set.of(currentKey))
                            count += 1L
                            continue
                        }
                        it.remove(key)
                    }
                }
                // When no set kept the current key, the count key is removed rather than stored as
                // 0.
                if (count == 0L) {
                    it.remove(countKey)
                } else {
                    it.set(countKey, count)
                }
                // Every change is made on the MutablePreferences passed in, and the function
                // itself returns null.
                null
            }
            26 -> {
                (arg as ScreenHost).content()
            }
            27 -> {
                val screenHost = arg as ScreenHost
                // Returns the same object typed as ScreenView, and throws if the host has another
                // implementation.
                screenHost as ScreenView
            }
            28 -> {
                // The argument must be both a ScreenHost and a ScreenFragment, and the branch
                // returns true only when the activity state is identical to
                // ActivityState.INACTIVE.
                val screenFragment = arg as ScreenHost

                (screenFragment as ScreenFragment).k()
                    .getActivityState() === ActivityState.INACTIVE
            }
            else -> { val it = arg as Number
// Any kind outside 0 to 28, negative values included, ends here: the argument must be a non-null
// Number or the cast throws, and its value is discarded in favour of 0.0f.
0.0f	}
        }
    }
}
