/*
 * Runs exactly one maintenance step per call of run, chosen by the taskId fixed at construction,
 * so the same instance always repeats the same branch. Most branches check
 * CrashReporter.isCrashing before doing any work, and pass any Throwable to CrashReporter.report
 * instead of letting it escape, so a component flagged as crashing is skipped silently. Branches 1
 * and 2 finish by posting FrameStats.sampleTask and FrameStats.cleanupTask on FrameStats.handler
 * with 2-second and 10-second delays. Other branches read and write shared static state such as
 * SessionManager.currentSession, RuleIndexer.enabled, IntegrityChecker fields,
 * SuggestionManager.initialized and several SharedPreferences files.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch2

import android.app.ActivityManager
import android.content.Context
import android.preference.PreferenceManager
import billing.BillingHelper
import billing.PurchaseLogger
import billing.PurchaseTracker
import com.applovin.impl.t7_2
import com.appsflyer.internal.AFj1rSDK
import com.facebook.FacebookSdk
import com.facebook.appevents.g
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import com.facebook.appevents.k
import com.facebook.appevents.FlushReason
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.L_2
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.google.android.gms.internal.ads.TB
import com.mbridge.msdk.config.component.common.util.d
import com.mbridge.msdk.config.component.vc.VCCpt
import com.vungle.ads.internal.AnalyticsClient
import app.crash.CrashReporter
import flush.FlushSettings
import app.frames.FrameLoaderFactory
import app.frames.FrameStats
import app.util.HiddenMembers
import app.value.ValueHolder
import integrity.IntegrityChecker
import io.sentry.android.core.internal.util.AndroidThreadChecker
import io.sentry.android.ndk.SentryNdk
import models.PredictionEngine
import monitor.ProcessMonitor
import com.facebook.common.references.CloseableReference
import rules.RuleIndexer
import rules.RuleStore
import session.SessionManager
import store.EventStore
import suggestions.SuggestionManager
import app.wrapper.MultiTypeHolder
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs the numbered task chosen by taskId. Any id outside 0 to 26 falls through to
 * React Native's ReactHostImpl step that does nothing.
 */
class BackgroundJob(val taskId: Int) : Runnable {

    override fun run() {
        when(this.taskId) {
        0 -> {
            d.d()
        }
        1 -> {
            val adjustments = FrameStats.trackedAnimations
            // getAndSet(0) reads and resets each counter in one atomic step, so each run sees only
            // frames counted since the previous reset and no increment between the read and the
            // reset is lost.
            val good = FrameStats.firstKindCount.getAndSet(0).toFloat()
            val slow = FrameStats.secondKindCount.getAndSet(0).toFloat()
            val dropped = FrameStats.thirdKindCount.getAndSet(0).toFloat()
            val total = good + slow + dropped

            // With no frames counted the ratios would divide by zero; skipping the block also
            // leaves the tracked adjustments in place for a later sample.
            if (total > 0) {
                val goodRatio = good / total
                val slowRatio = slow / total
                val droppedRatio = dropped / total

                // Example: 70 good, 20 slow and 10 dropped give a total of 100, a slowRatio of 0.2
                // and a droppedRatio of 0.1; neither is above its limit, and a goodRatio of 0.7 is
                // not above 0.98, so nothing is adjusted. With 11 dropped (total 101),
                // droppedRatio is about 0.109, and every tracked key is adjusted by its negated
                // value.
                if (slowRatio > 0.25f || droppedRatio > 0.1f) {
                    for ((key, value) in adjustments) {
                        FrameStats.adjust(key, -value)
                    }
                } else if (goodRatio > 0.98f) {
                    for ((key, value) in adjustments) {
                        FrameStats.adjust(key, value)
                    }
                }

                // Cleared after every sample that counted frames, even when no threshold was
                // crossed, so a later sample does not consider the same entries.
                adjustments.clear()
            }
            // Posted whether or not any frames were counted, so the next sample is scheduled on
            // every run of this branch.
            FrameStats.handler.value.postDelayed(FrameStats.sampleTask, 2000L)
        }
        2 -> {
            // Loaders parked before this cutoff, more than 10 seconds ago, are released. A loader
            // parked 12 seconds ago goes, and one parked 8 seconds ago stays.
            val cutoffMillis = System.currentTimeMillis() - 10000L
            val cutoff = Date(cutoffMillis)

            val loaders = FrameLoaderFactory.cache

            // Holding the map's monitor blocks other code that synchronizes on the same map while
            // entries are torn down.
            synchronized(loaders) {
                // Kotlin's Map.filter builds a new map, so removing keys from the cache inside the
                // loop never changes the collection being iterated.
                val expired = loaders.filter { it.value.parkedAt < cutoff }

                for ((key, value) in expired) {
                    val loader = value.frameLoader
                    val frames = loader.frameBuffer
                    for (frame in frames.values) {
                        // Every frame's bitmap reference is closed before the buffer is cleared,
                        // so dropping the entries does not leave references open. Fresco's
                        // closeSafely also accepts null.
                        CloseableReference.closeSafely(frame.bitmapRef)
                    }
                    frames.clear()
                    // Resets the index together with the emptied buffer, so no index points into
                    // frames that are gone.
                    loader.currentIndex = -1
                    FrameLoaderFactory.cache.remove(key)
                }
            }

            // Reposts the cleanup after 10000 ms, the same span as the expiry cutoff above.
            FrameStats.handler.value.postDelayed(FrameStats.cleanupTask, 10000L)
        }
        3 -> {
            // The outer guard is keyed on the RuleIndexer class and the inner one on its instance;
            // either flag skips the settings fetch.
            if (!CrashReporter.isCrashing(RuleIndexer::class.java)) {
                try {
                    val context = FacebookSdk.getApplicationContext()
                    val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(context)

                    // Null identifiers count as not limited, so rules still load when the
                    // identifiers can't be read. When tracking is limited, nothing runs and
                    // RuleIndexer.enabled keeps its previous value.
                    if (attributionIdentifiers == null || !attributionIdentifiers.isTrackingLimited) {
                        val indexer = RuleIndexer.instance
                        if (!CrashReporter.isCrashing(indexer)) {
                            try {
                                // A null settings result or a null rawAamRules skips rule loading,
                                // but the indexer is still enabled below.
                                val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                                if (settings != null) {
                                    val rawRules = settings.rawAamRules
                                    if (rawRules != null) {
                                        try {
                                            // The stored rules are cleared before the JSON is
                                            // parsed. If JSONObject throws on malformed text, the
                                            // store stays empty rather than keeping the old rules.
                                            RuleStore.getRules().clear()
                                            com.facebook.imagepipeline.nativecode.b_2.d(JSONObject(rawRules))
                                        } catch (e: JSONException) {
                                            // malformed rules are ignored
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashReporter.report(indexer, e)
                            }
                        }
                        // Set even when the indexer instance is flagged or the settings fetch
                        // failed, as long as tracking is not limited.
                        RuleIndexer.enabled = true
                    }
                } catch (e: Throwable) {
                    CrashReporter.report(RuleIndexer::class.java, e)
                }
            }
        }
        4 -> {
            val context = FacebookSdk.getApplicationContext()
            // A non-empty in-app list is logged as it is; only an empty one triggers the
            // purchase-history fallback below.
            var list = BillingHelper.getInAppPurchases(PurchaseLogger.billingService, context)

            if (list.isEmpty()) {
                val service = PurchaseLogger.billingService
                var history: ArrayList<String>? = null
                if (!CrashReporter.isCrashing(BillingHelper::class.java)) {
                    try {
                        val empty = ArrayList<String>()
                        history = if (service != null) {
                            val helper = BillingHelper.instance
                            // History is read only when the billing service interface class can be
                            // loaded and exposes getPurchaseHistory. Otherwise, and when there is
                            // no service, an empty list is used.
                            val serviceClass = helper.loadClass(context, "com.android.vending.billing.IInAppBillingService")
                            if (serviceClass != null && helper.findMethod(serviceClass, "getPurchaseHistory") != null) {
                                helper.filterPurchases(helper.getPurchaseHistory(service, context))
                            } else {
                                empty
                            }
                        } else {
                            empty
                        }
                    } catch (e: Throwable) {
                        CrashReporter.report(BillingHelper::class.java, e)
                    }
                }
                // history stays null when BillingHelper is flagged as crashing or the lookup
                // throws, so logPurchases then receives null instead of the empty in-app list.
                list = history
            }

            PurchaseLogger.logPurchases(context, list, false)
        }
        5 -> {
            val context = FacebookSdk.getApplicationContext()
            // In-app purchases are logged first with false; subscriptions of type "subs" are
            // queried separately and logged with true.
            val list = BillingHelper.getInAppPurchases(PurchaseLogger.billingService, context)
            PurchaseLogger.logPurchases(context, list, false)

            val service = PurchaseLogger.billingService
            var subscriptions: ArrayList<String>? = null
            if (!CrashReporter.isCrashing(BillingHelper::class.java)) {
                try {
                    val helper = BillingHelper.instance
                    subscriptions = helper.filterPurchases(helper.getPurchases(context, "subs", service))
                } catch (e: Throwable) {
                    CrashReporter.report(BillingHelper::class.java, e)
                }
            }
            // subscriptions is null when BillingHelper is flagged or the query throws, and it is
            // still passed to logPurchases.
            PurchaseLogger.logPurchases(context, subscriptions, true)
        }
        6 -> {
            PurchaseTracker.startTracking()
        }
        7 -> {
            // A session is restored from preferences only when none is held in memory; an existing
            // session is never replaced here.
            if (SessionManager.currentSession == null) {
                val defaultSharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())

                val startTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                val endTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                val sessionId = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                var session: TB? = null

                // All three stored values must be present. A zero start or end time, or a missing
                // id, leaves session null, and currentSession is then set to null.
                if (startTime != 0L && endTime != 0L && sessionId != null) {
                    session = TB(startTime, endTime)
                    session.a = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)

                    val sourcePreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                    var sourceInfo: ValueHolder? = null
                    // Source information is attached only when a calling package was stored;
                    // otherwise f is set to null.
                    if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                        val callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                        val openedByAppLink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                        sourceInfo = ValueHolder(callingPackage, openedByAppLink, 3)
                    }

                    session.f = sourceInfo
                    session.e = System.currentTimeMillis()
                    // UUID.fromString throws IllegalArgumentException for a malformed stored id.
                    // Nothing in this branch catches it, so run fails before currentSession is
                    // assigned.
                    session.d = UUID.fromString(sessionId)
                }
                SessionManager.currentSession = session
            }
        }
        8 -> {
            val engine = PredictionEngine.instance
            if (!CrashReporter.isCrashing(PredictionEngine::class.java)) {
                try {
                    val modelStore = "com.facebook.internal.MODEL_STORE"
                    // Models and their fetch time live in a private preferences file. A missing or
                    // empty "models" string becomes an empty JSONObject, which forces a fetch
                    // because reuse needs a non-empty object.
                    val sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences(modelStore, Context.MODE_PRIVATE)
                    val string = sharedPreferences.getString("models", null)
                    var obj: JSONObject? = null

                    obj = if (string == null || string.isEmpty()) {
                        JSONObject()
                    } else {
                        JSONObject(string)
                    }

                    // A timestamp of 0 means no fetch was recorded, and it disables reuse below.
                    val l = sharedPreferences.getLong("model_request_timestamp", 0L)

                        // stored models younger than three days are reused
                        var cached = false
                        // Reuse also needs the ModelRequest feature to be on and a nonzero
                        // stored timestamp.
                        if (FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest) && obj.length() != 0) {
                            if (!CrashReporter.isCrashing(engine) && l != 0L) {
                                try {
                                    val age = System.currentTimeMillis() - l
                                    // Example: a timestamp two days old gives an age of 172800000,
                                    // below 259200000, so the stored models are loaded without a
                                    // request. At four days old (345600000), they are fetched
                                    // again.
                                    if (age < 259200000) {
                                        cached = true
                                    }
                                } catch (e: Throwable) {
                                    CrashReporter.report(engine, e)
                                }
                            }
                        }

                        if (!cached) {
                            // A null fetch result ends run without loading anything, and the
                            // previously stored models and timestamp stay untouched.
                            obj = engine.fetchModels()

                            if (obj == null) {
                                return
                            }
                            // Written only after a successful fetch, with the storing time as the
                            // new timestamp.
                            sharedPreferences.edit().putString("models", obj.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis())
                                .apply()
                        }

                            // Runs for both the reused and the freshly fetched object; models are
                            // loaded first and then enabled.
                            engine.loadModels(obj)
                            engine.enableModels()
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    // Any Exception, including a JSONException from a corrupt stored string, is
                    // swallowed by the empty catch above without a report. Only other Throwables,
                    // such as Errors, reach CrashReporter.
                    CrashReporter.report(PredictionEngine::class.java, e)
                }
            }
        }
        9 -> {
            // The guard and the failure report are keyed on PredictionEngine, not
            // SuggestionManager.
            if (!CrashReporter.isCrashing(PredictionEngine::class.java)) {
                try {
                    SuggestionManager.enable()
                } catch (e: Throwable) {
                    CrashReporter.report(PredictionEngine::class.java, e)
                }
            }
        }
        10 -> {
            if (!CrashReporter.isCrashing(PredictionEngine::class.java)) {
                try {
                    // Inner failures are reported under IntegrityChecker; the outer guard and
                    // report use PredictionEngine.
                    if (!CrashReporter.isCrashing(IntegrityChecker::class.java)) {
                        try {
                            IntegrityChecker.enabled = true
                            // The sampling flag takes the gatekeeper's value, or false when the
                            // gatekeeper lookup has no value for the key.
                            IntegrityChecker.sampling = FetchedAppGateKeepersManager.getGateKeeperForKey("FBSDKFeatureIntegritySample", FacebookSdk.getApplicationId(), false)
                        } catch (e: Throwable) {
                            CrashReporter.report(IntegrityChecker::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashReporter.report(PredictionEngine::class.java, e)
                }
            }
        }
        11 -> {
            if (!CrashReporter.isCrashing(SuggestionManager::class.java)) {
                try {
                    val initialized = SuggestionManager.initialized
                    // The flag is set before initialize runs, so an initialize that throws is
                    // reported once and not retried by later runs of this task.
                    if (!initialized.get()) {
                        initialized.set(true)
                        SuggestionManager.instance.initialize()
                    }
                } catch (e: Throwable) {
                    CrashReporter.report(SuggestionManager::class.java, e)
                }
            }
        }
        12 -> {
            AnalyticsClient.a()
        }
        13 -> {
            // Throws straight to whoever runs this job; no guard or report applies.
            throw NullPointerException()
        }
        14 -> {
            t7_2.c()
        }
        15 -> {
            AFj1rSDK.a()
        }
        16 -> {
            g.d(FlushReason.EAGER_FLUSHING_EVENT)
        }
        17 -> {
            com.facebook.appevents.c_2.a()
        }
        18 -> {
            if (!CrashReporter.isCrashing(g::class.java)) {
                try {
                    g.c = null
                    // reading the field initializes k first
                    k.c

                    // A timer flush is requested unless the flush behavior is EXPLICIT_ONLY.
                    if (FlushSettings.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY) {
                        g.d(FlushReason.TIMER)
                    }
                } catch (e: Throwable) {
                    CrashReporter.report(g::class.java, e)
                }
            }
        }
        19 -> {
            if (!CrashReporter.isCrashing(g::class.java)) {
                try {
                    // Persist, then replace: if persist throws, a_4 keeps its current contents and
                    // the failure is reported.
                    EventStore.persist(g.a_4)
                    g.a_4 = MultiTypeHolder(15)
                } catch (e: Throwable) {
                    CrashReporter.report(g::class.java, e)
                }
            }
        }
        20 -> {
            // The set collapses duplicate ids, so the settings are queried once per distinct id.
            val hashSet = HashSet<String>()
            var keys: Set<com.facebook.appevents.AccessTokenAppIdPair>? = null
            if (!CrashReporter.isCrashing(g::class.java)) {
                try {
                    // If reading the keys fails, keys stays null and orEmpty makes the loops below
                    // do nothing.
                    keys = g.a_4.getStateKeys() as Set<com.facebook.appevents.AccessTokenAppIdPair>
                } catch (e: Throwable) {
                    CrashReporter.report(g::class.java, e)
                }
            }
            for (entry in keys.orEmpty()) {
                hashSet.add(entry.applicationId)
            }

            for (id in hashSet) {
                FetchedAppSettingsManager.queryAppSettings(id, true)
            }
        }
        21 -> {
            // The flag is read before the guard so both exit paths below can clear it.
            val atomicBoolean = L_2.d
            if (!CrashReporter.isCrashing(L_2::class.java)) {
                var failure: Throwable? = null
                try {
                    val iterator = L_2.b.iterator()
                    while (iterator.hasNext()) {
                        // The first element whose call throws stops the loop; the remaining
                        // elements are not called.
                        iterator.next().a(true)
                    }
                } catch (e: Throwable) {
                    try {
                        // On failure the flag is cleared and the original Throwable is rethrown
                        // into the inner catch, which keeps it for reporting.
                        atomicBoolean.set(false)
                        throw e
                    } catch (rethrown: Throwable) {
                        failure = rethrown
                    }
                }
                // On success the flag is cleared here instead, so it ends false on both paths
                // unless set itself throws.
                if (failure == null) {
                    try {
                        atomicBoolean.set(false)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    CrashReporter.report(L_2::class.java, failure)
                }
            }
        }
        22 -> {
            VCCpt.q()
        }
        23 -> {
            HiddenMembers.call(AndroidThreadChecker::class.java, "lambda\$new\$0")
        }
        24 -> {
            HiddenMembers.call(SentryNdk::class.java, "lambda\$static\$0")
        }
        25 -> {
            // reading the field initializes the receiver class
            HiddenMembers.call(AlarmManagerSchedulerBroadcastReceiver::class.java, "lambda\$onReceive\$0")
        }
        26 -> {
            if (!CrashReporter.isCrashing(ProcessMonitor::class.java)) {
                try {
                    val activityManager = FacebookSdk
                        .getApplicationContext()
                        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    ProcessMonitor.check(activityManager)
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    // As in task 8, Exceptions are dropped by the empty catch above; only other
                    // Throwables are reported.
                    CrashReporter.report(ProcessMonitor::class.java, e)
                }
            }
        }
        else -> HiddenMembers.call(ReactHostImpl::class.java, "getOrCreateReactInstanceTask\$lambda\$45\$lambda\$41\$lambda\$40")
        }
    }
}
