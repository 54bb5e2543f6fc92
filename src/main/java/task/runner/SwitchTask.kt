// The Facebook SDK's prediction history and React Native's ImageStoreManager are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package task.runner

import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import prediction.PredictionUtils
import app.util2.BillingConnector
import app.util2.MiscUtils
import app.util2.ProductDetailsLoader
import app.util2.ProductType
import app.util2.ProxyListener
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.ModelManager as PredictionEngine
import app.crash.CrashReporter

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView

import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.g1_2
import com.applovin.impl.h2_2
import com.applovin.impl.i
import com.applovin.impl.i2_2
import com.applovin.impl.j
import com.applovin.impl.m0_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r2_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.d
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.sdk.l
import com.applovin.impl.x2_2
import com.applovin.sdk.AppLovinAd
import com.appsflyer.internal.AFd1zSDK
import com.appsflyer.internal.AFj1rSDK
import app.util.HiddenMembers
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.react.bridge.Callback
import com.facebook.react.devsupport.DevSupportManagerBase
import com.facebook.react.modules.camera.ImageStoreManager
import com.google.android.ump.FormError
import com.ironsource.D_2
import com.ironsource.K2_2
import com.ironsource.L2_2
import com.ironsource.Qe
import com.ironsource.Va
import com.ironsource.We
import com.ironsource.c3_2
import com.ironsource.ch
import com.ironsource.d1_2
import com.ironsource.ob
import com.ironsource.pd
import com.ironsource.q2_2
import com.ironsource.w3_2
import com.mbridge.msdk.config.component.load.LoadCpt
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.vungle.ads.internal.u2_2

import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.ExecutorService

import org.json.JSONObject

/**
 * Runnable that performs one of several deferred calls; [taskType] selects the call and
 * [target], [first], [second] and [third] hold its arguments.
 */
class SwitchTask(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * Kotlin picks this overload over the primary one when the third argument is statically a
     * String, and it stores that String in first; SwitchTask(t, a, "x", b, 10) keeps first = "x"
     * and second = a, and case 10 then passes second before first.
     */
    constructor(target: Any?, second: Any?, first: String?, third: Any?, taskType: Int) :
        this(target, first, second, third, taskType)

    /**
     * Fixes taskType at 18, whose branch passes first, target, second and third in this same
     * parameter order.
     */
    constructor(first: String?, target: l?, second: ImageView?, third: Uri?) :
        this(target, first, second, third, 18)

    /**
     * The suppression covers casts to generic types such as List<Scheduler> in case 6, which
     * cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // All 29 values from 0 to 28 have a branch, and any other value, negative ones included,
        // runs the final else call. Casts to nullable types let null through, but a wrong stored
        // type throws ClassCastException only when run() executes. Casts to non-null types, such
        // as in cases 2, 5 and 6, also throw on null.
        when (taskType) {
            25 -> We.d(
                target as We?,
                first as Context?,
                second as Qe?,
                third as We.b?
            )
            // The order here is target, second, third, first, so the ViewGroup kept in first is
            // passed last.
            14 -> r2_2.c(
                target as r2_2?,
                second as Activity?,
                third as AppLovinFullscreenAdViewObserver?,
                first as ViewGroup?
            )
            20 -> AFj1rSDK.c(
                target as AFj1rSDK?,
                first as Context?,
                second as Runnable?,
                third as AFd1zSDK?
            )
            18 -> ImageViewUtils.b(
                first as String?,
                target as l?,
                second as ImageView?,
                third as Uri?
            )
            22 -> L2_2.b.b(
                target as L2_2?,
                first as D_2?,
                second as ch?,
                third as K2_2?
            )
            23 -> L2_2.b.c(
                target as L2_2?,
                first as D_2?,
                second as ch?,
                third as q2_2?
            )
            6 -> {
                val schedulers = target as List<Scheduler>
                val id = first as WorkGenerationalId?
                // Cancel the work on every scheduler before scheduling again.
                for (scheduler in schedulers) {
                    // A null id throws here only if the list has at least one scheduler; with an
                    // empty list the loop is skipped and scheduling still runs.
                    scheduler.cancel(id!!.workSpecId)
                }
                // Scheduling starts only after every scheduler in the same list has been told to
                // cancel, so none is given the new request before its cancel.
                Schedulers.schedule(
                    second as Configuration,
                    third as WorkDatabase,
                    schedulers
                )
            }
            24 -> Va.b(
                target as Va?,
                first as c3_2?,
                second as w3_2?,
                third as Long?
            )
            28 -> WeiCpt.j(
                target as WeiCpt?,
                first as com.mbridge.msdk.config.component.wei.model.a?,
                second as ComponentWebView?,
                third as com.mbridge.msdk.config.component.base.b_2?
            )
            // The lambda is named by a string, so if that member in DevSupportManagerBase is
            // renamed, this fails when the task runs rather than when it is compiled.
            21 -> HiddenMembers.call(
                DevSupportManagerBase::class.java, "fetchSplitBundleAndCreateBundleLoader\$lambda\$31",
                target as DevSupportManagerBase?,
                first as String?,
                second as File?,
                third as DevSupportManagerBase.CallbackWithBundleLoader?
            )
            // This calls a member named by a string, as in case 21, with target, first, second and
            // third as arguments in that order.
            0 -> HiddenMembers.call(
                ImageStoreManager::class.java, "getBase64ForTag\$lambda\$0",
                target as ImageStoreManager?,
                first as String?,
                second as Callback?,
                third as Callback?
            )
            2 -> {
                val classLoader1 = target as ProductDetailsLoader
                val cls1 = classLoader1.listenerClass
                // The whole branch is skipped while CrashReporter marks the loader class as
                // crashing, so no query is sent and the Runnable is not handed on.
                if (!CrashReporter.isCrashing(ProductDetailsLoader::class.java)) {
                    try {
                        // The proxy implements only the loader's listener interface, using that
                        // interface's own class loader, and sends its calls to ProxyListener,
                        // which gets the Runnable wrapped in a one-element array.
                        val obj1 = Proxy.newProxyInstance(
                            cls1.classLoader,
                            arrayOf<Class<*>>(cls1),
                            ProxyListener(classLoader1, arrayOf<Any?>(first as Runnable?))
                        )
                        val objBuildQueryParams = classLoader1.buildQuery(
                            second as ProductType?,
                            third as ArrayList<*>?
                        )
                        // A null query means nothing is invoked and the proxy is simply dropped.
                        if (objBuildQueryParams != null) {
                            val typeClass = classLoader1.billingClientClass
                            val method = classLoader1.queryMethod
                            var client: Any? = null
                            if (!CrashReporter.isCrashing(classLoader1)) {
                                try {
                                    // If reading billingClient throws, the error is reported
                                    // against this instance, client stays null, and invokeMethod
                                    // is still called with that null.
                                    client = classLoader1.billingClient
                                } catch (th: Throwable) {
                                    CrashReporter.report(classLoader1, th)
                                }
                            }
                            MiscUtils.invokeMethod(
                                typeClass,
                                method,
                                client,
                                objBuildQueryParams,
                                obj1
                            )
                        }
                    } catch (th: Throwable) {
                        // Any other failure in the branch is reported against the class, unlike
                        // the client lookup above, which reports against the instance.
                        CrashReporter.report(ProductDetailsLoader::class.java, th)
                    }
                }
            }
            19 -> x2_2.q(
                target as AppLovinAdViewEventListener?,
                first as AppLovinAd?,
                second as AppLovinAdView?,
                third as AppLovinAdViewDisplayErrorCode?
            )
            // Media3's DefaultAudioSink keeps a count of pending releases and a shared executor,
            // and this branch performs one release for it.
            5 -> {
                val audioTrack = target as AudioTrack
                val listener = first as AudioSink.Listener?
                val handler = second as Handler
                val config = third as AudioSink.AudioTrackConfig?
                try {
                    // Flushing before release drops any queued audio, so the track is released
                    // without playing it out.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The finally block runs the listener notice and the counter bookkeeping even
                    // if flush or release throws. The notice is posted only while the handler's
                    // thread is alive, since a post to a dead looper would never be handled.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post { listener.onAudioTrackReleased(config!!) }
                    }
                    // The three fields are read with no instance, under the lock object read from
                    // the same class. Holding it makes the read, decrement and write of the count
                    // one step with respect to other holders of that lock.
                    synchronized(HiddenMembers.get(DefaultAudioSink::class.java, null, "releaseExecutorLock")!!) {
                        val i = HiddenMembers.get(DefaultAudioSink::class.java, null, "pendingReleaseCount") as Int - 1
                        HiddenMembers.set(DefaultAudioSink::class.java, null, "pendingReleaseCount", i)
                        // With two pending releases, the first task leaves 1 and the second
                        // reaches 0, so only the last release shuts the executor down and clears
                        // the field.
                        if (i == 0) {
                            (HiddenMembers.get(DefaultAudioSink::class.java, null, "releaseExecutor") as ExecutorService).shutdown()
                            HiddenMembers.set(DefaultAudioSink::class.java, null, "releaseExecutor", null)
                        }
                    }
                }
            }
            17 -> d.b(
                target as d?,
                first as File?,
                second as d.c_2?,
                third as d.a?
            )
            // The order here is target, second, first, third.
            10 -> j.a(
                target as j?,
                second as j.b_2?,
                first as String?,
                third as String?
            )
            3 -> {
                // Case 3 lowercases the app name, builds dense features from viewData and text
                // features from the button text and the listener's activityName, then asks the
                // model for one event label.
                val viewData = target as JSONObject?
                val buttonText = first as String?
                val obj3 = second as ViewOnClickListener?
                val pathId = third as String?
                if (!CrashReporter.isCrashing(ViewOnClickListener::class.java)) {
                    try {
                        try {
                            // Lowercasing uses the default locale, so the same app name can give
                            // different feature input under different locales.
                            val strLowerCase = Utility.getAppName(FacebookSdk.getApplicationContext()).lowercase(Locale.getDefault())
                            val strC = PredictionUtils.extractFeatures(strLowerCase, viewData)
                            // A null ViewOnClickListener throws here; the inner catch swallows it, so
                            // nothing is reported.
                            val strE = PredictionUtils.textFeature(buttonText, HiddenMembers.get(ViewOnClickListener::class.java, obj3!!, "activityName") as String, strLowerCase)
                            // When no dense features are produced, no prediction is made and
                            // nothing is written to the history.
                            if (strC != null) {
                                val predictedResults = PredictionEngine.predict(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(strC),
                                    arrayOf(strE)
                                )
                                if (predictedResults != null) {
                                    // Only one feature row is sent, so only the first result is
                                    // read. It is recorded under pathId even when it is "other",
                                    // but only other labels go on to processPrediction.
                                    val str1 = predictedResults[0]
                                    PredictionHistoryManager.addPrediction(pathId, str1)
                                    if (str1 != "other") {
                                        PredictionUtils.processPrediction(str1, buttonText, strC)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (th2: Throwable) {
                        // Exceptions are swallowed by the inner catch, so only throwables that are
                        // not Exceptions, such as Errors, reach this report.
                        CrashReporter.report(ViewOnClickListener::class.java, th2)
                    }
                }
            }
            // The order here is second, third, target, first.
            13 -> com.applovin.impl.privacy.cmp.a.f(
                second as m0_2?,
                third as com.applovin.impl.privacy.cmp.a.a_2?,
                target as com.applovin.impl.privacy.cmp.a?,
                first as FormError?
            )
            8 -> g1_2.d(
                target as g1_2?,
                first as com.applovin.impl.adview.a?,
                second as Activity?,
                third as Uri?
            )
            7 -> g1_2.c(
                target as g1_2?,
                first as AppLovinNativeAdImpl?,
                second as Activity?,
                third as Uri?
            )
            1 -> {
                // Case 1 matches case 2 with two differences: ProxyListener gets the Runnable
                // itself rather than an array, and the query params are passed on without a null
                // check.
                val classLoader2 = target as BillingConnector
                val cls2 = classLoader2.listenerClass
                if (!CrashReporter.isCrashing(BillingConnector::class.java)) {
                    try {
                        val obj4 = Proxy.newProxyInstance(
                            cls2.classLoader,
                            arrayOf<Class<*>>(cls2),
                            ProxyListener(
                                classLoader2,
                                first as Runnable?
                            )
                        )
                        val queryParams = classLoader2.queryBuilder.buildParams(
                            second as ProductType?,
                            third as ArrayList<*>?
                        )
                        val typeClass = classLoader2.billingClientClass
                        val method = classLoader2.queryMethod
                        var client: Any? = null
                        if (!CrashReporter.isCrashing(classLoader2)) {
                            try {
                                client = classLoader2.billingClient
                            } catch (th: Throwable) {
                                CrashReporter.report(classLoader2, th)
                            }
                        }
                        // As in case 2, a failed billingClient read leaves client null and this
                        // invocation still happens.
                        MiscUtils.invokeMethod(
                            typeClass,
                            method,
                            client,
                            queryParams,
                            obj4
                        )
                    } catch (th3: Throwable) {
                        CrashReporter.report(BillingConnector::class.java, th3)
                    }
                }
            }
            // The order here is target, second, first, third, so the String in first goes third.
            4 -> u2_2.a(
                target as u2_2?,
                second as Context?,
                first as String?,
                third as Lazy<*>?
            )
            // The order here is also target, second, first, third.
            26 -> ob.i(
                target as pd?,
                second as LevelPlayReward?,
                first as String?,
                third as d1_2.a?
            )
            16 -> EventServiceImpl.b(
                target as EventServiceImpl?,
                first as String?,
                second as Map<*, *>?,
                third as Map<*, *>?
            )
            27 -> LoadCpt.g(
                target as LoadCpt?,
                first as String?,
                second as com.mbridge.msdk.config.component.load.model.a?,
                third as com.mbridge.msdk.config.component.base.b_2?
            )
            15 -> com.applovin.impl.s1_2.e(
                target as s1_2?,
                first as String?,
                second as String?,
                third as Throwable?
            )
            9 -> i2_2.a(
                target as i2_2?,
                first as String?,
                second as h2_2?,
                third as JSONObject?
            )
            11 -> MaxFullscreenAdImpl.r(
                target as MaxFullscreenAdImpl?,
                first as Activity?,
                second as Context?,
                third as i?
            )
            // The final else branch, below, passes target first, as a File, followed by first,
            // second and third.
            12 -> MaxFullscreenAdImpl.m(
                target as MaxFullscreenAdImpl?,
                first as String?,
                second as String?,
                third as Activity?
            )
            else -> com.vungle.ads.internal.load.c_2.a(
                target as File?,
                first as com.vungle.ads.internal.load.c_2?,
                second as com.vungle.ads.internal.downloader.l?,
                third as com.vungle.ads.internal.load.i?
            )
        }
    }
}
