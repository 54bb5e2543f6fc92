/*
 * Packs a call and its three arguments into one Runnable, so the call can be posted or queued and
 * made later. The constructors only set the case number and decide which slot each argument goes
 * into. run() then casts first, second and third back to the types that case expects. Most cases
 * pass the arguments to a static helper or to a member reached by reflection through
 * HiddenMembers. The billing cases build a dynamic proxy listener and call the billing client by
 * reflection, and CrashReporter guards each step. A value of the wrong type in any slot throws a
 * ClassCastException when run() executes, not when the task is built.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabsSession
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import billing.BillingCallback
import billing.BillingClientVersion
import billing.BillingClientWrapper
import app.util2.BillingConnector
import billing.InAppPurchaseLogger
import app.util2.MiscUtils
import app.util2.ProductDetailsLoader
import app.util2.ProductType
import app.util.HiddenMembers
import app.util2.ProxyListener
import billing.QueryInvocationHandler
import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.cache.StagingArea
import com.facebook.imagepipeline.image.EncodedImage
import com.applovin.impl.a1
import com.applovin.impl.g1_2
import com.applovin.impl.g3_2
import com.applovin.impl.h1_2
import com.applovin.impl.h2_2
import com.applovin.impl.i2_2
import com.applovin.impl.k4_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q7_2
import com.applovin.impl.q8_2
import com.applovin.impl.s8_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.w0_2
import com.applovin.impl.x4_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.react.bridge.Callback
import com.facebook.react.modules.dialog.DialogModule
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.mbridge.msdk.config.component.common.util.d
import com.mbridge.msdk.config.component.info.InfoCpt
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk
import app.crash.CrashReporter
import logging.AppLog
import cmcd.model.MediaItem
import com.brentvatne.exoplayer.PipModeListener
import com.brentvatne.exoplayer.UserLeaveHintListener
import com.brentvatne.exoplayer.VideoPlayerView
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred calls, chosen by [caseIndex],
 * on the three stored arguments.
 */
class DispatchTask private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {

    /**
     * The String argument goes into first and obj1 goes into second. This matches the cases that
     * read the text from first but pass the second slot to the helper first: cases 9, 21, 24, 25
     * and 27.
     */
    constructor(obj1: Any?, obj2: String?, obj3: Int, obj4: Any?) : this(obj3, obj2, obj1, obj4)

    /**
     * Always builds case 16. The two strings go into first and second, and the receiver goes into
     * third. Case 16 then passes them as (third, first, second).
     */
    constructor(activity: com.applovin.impl.adview.a, viewClickListener: String?, viewCreatedListener: String?) :
            this(16, viewClickListener, viewCreatedListener, activity)

    /**
     * Keeps the three objects in the order given and takes the case number from the last argument.
     */
    constructor(obj1: Any?, obj2: Any?, obj3: Any?, obj4: Int) : this(obj4, obj1, obj2, obj3)

    /**
     * Each call does only the branch for caseIndex. Any index outside 0 to 28, including a
     * negative one, reaches the final else branch.
     */
    override fun run() {
        when (caseIndex) {
            0 -> d.c(first as String?, second as String?, third as String?)
            1 -> InfoCpt.h(first as InfoCpt?, second as AtomicBoolean?, third as com.mbridge.msdk.config.component.base.b_2?)
            2 -> {
                val componentActivity = first as ComponentActivity
                val listener = second as PipModeListener
                val listener2 = third as UserLeaveHintListener
                // Detaches both listeners from the activity, the picture-in-picture listener first
                // and then the user-leave-hint listener.
                componentActivity.removeOnPictureInPictureModeChangedListener(listener)
                componentActivity.removeOnUserLeaveHintListener(listener2)
            }
            3 -> {
                val source = first as VideoPlayerView
                val mediaSource = second as MediaItem?
                val commonEventCallback = third as VideoPlayerView
                // The player is rebuilt only when no source is loaded yet, or when the item is a
                // different object from the current source. This is a reference test, so an equal
                // but separate MediaItem still causes a reload.
                if (!source.isSourceLoaded || mediaSource !== source.source) {
                    try {
                        source.initializePlayer(mediaSource)
                    } catch (e2: Exception) {
                        // Only Exception is caught. The failure flag is set on the view in third,
                        // which does not have to be the view in first. The error then goes to the
                        // log and to the error event with code "1001".
                        commonEventCallback.playerInitFailed = true
                        AppLog.error("ReactExoplayerView", "Failed to initialize Player! 1")
                        AppLog.error("ReactExoplayerView", e2.toString())
                        e2.printStackTrace()
                        source.eventEmitter.onVideoError.invoke(e2.toString(), e2, "1001")
                    }
                }
            }
            4 -> {
                // first must wrap a BillingClientWrapper in its element. A null first throws
                // inside the try and is passed to the crash reporter rather than escaping.
                val billingConnector = first as Ref.ObjectRef<*>?
                val billingResponseData = second as BillingClientVersion?
                val context = third as Context?
                if (!CrashReporter.isCrashing(InAppPurchaseLogger::class.java)) {
                    // Skips the query while InAppPurchaseLogger is marked as crashing. Any throw,
                    // including a failed cast of the wrapped element, is reported against that
                    // class.
                    try {
                        (billingConnector!!.element as BillingClientWrapper).queryPurchases(
                            ProductType.SUBS,
                            BillingCallback(billingResponseData, context, 1)
                        )
                    } catch (th: Throwable) {
                        CrashReporter.report(InAppPurchaseLogger::class.java, th)
                    }
                }
            }
            5 -> {
                // first must not be null. It is dereferenced before the crash check and outside
                // any try, so a null here throws out of run().
                val billingConnector = first as BillingConnector?
                val `interface`: Class<*> = billingConnector!!.listenerClass
                val productType = second as ProductType?
                val productLoaderCallback = third as Runnable?
                if (!CrashReporter.isCrashing(BillingConnector::class.java)) {
                    try {
                        // The proxy implements the connector's listener interface and routes each
                        // call to QueryInvocationHandler. A null productType or callback throws
                        // here and is reported by the outer catch.
                        val newProxyInstance = Proxy.newProxyInstance(
                            `interface`!!.classLoader,
                            arrayOf(`interface`),
                            QueryInvocationHandler(billingConnector, productType!!, productLoaderCallback!!)
                        )
                        val clazz = billingConnector.billingClientClass
                        val methodName = billingConnector.queryMethod
                        // Failures are tracked at two levels. A failure while reading the client
                        // is reported against this connector instance, and the query still goes
                        // ahead with a null receiver. Anything else that throws is reported
                        // against the BillingConnector class.
                        val result: Any? = if (!CrashReporter.isCrashing(billingConnector)) {
                            try {
                                billingConnector.billingClient
                            } catch (th2: Throwable) {
                                CrashReporter.report(billingConnector, th2)
                                null
                            }
                        } else {
                            null
                        }
                        // Calls the query method by reflection on the client, passing the product
                        // type's name and the proxy as the listener.
                        MiscUtils.invokeMethod(clazz, methodName, result, productType.typeName, newProxyInstance)
                    } catch (th3: Throwable) {
                        CrashReporter.report(BillingConnector::class.java, th3)
                    }
                }
            }
            6 -> {
                // As in case 5, first is dereferenced outside the try. Here the proxy's handler
                // gets the product type and the callback together as one array.
                val productDetailsLoader = first as ProductDetailsLoader?
                val classLoader = productDetailsLoader!!.listenerClass
                val productType = second as ProductType?
                val productLoaderCallback = third as Runnable?
                if (!CrashReporter.isCrashing(ProductDetailsLoader::class.java)) {
                    try {
                        val newProxyInstance = Proxy.newProxyInstance(
                            classLoader!!.classLoader,
                            arrayOf(classLoader),
                            ProxyListener(productDetailsLoader, arrayOf(productType, productLoaderCallback))
                        )
                        val clazz = productDetailsLoader.billingClientClass
                        val methodName = productDetailsLoader.queryMethod
                        val result: Any? = if (!CrashReporter.isCrashing(productDetailsLoader)) {
                            try {
                                productDetailsLoader.billingClient
                            } catch (th2: Throwable) {
                                CrashReporter.report(productDetailsLoader, th2)
                                null
                            }
                        } else {
                            null
                        }
                        val clazz2 = productDetailsLoader.paramsBuilderClass
                        // Stays null if the builder steps are skipped or fail. The query below
                        // still runs, with null parameters.
                        var productDetailsParams: Any? = null
                        if (!CrashReporter.isCrashing(productDetailsLoader)) {
                            try {
                                // The builder comes from a static call, so the receiver is null.
                                // The product type's name is then set on it and build is called. A
                                // null productType throws here and is reported against this loader
                                // instance, not against the class.
                                val queryProductDetailsParamsBuilder = MiscUtils.invokeMethod(productDetailsLoader.paramsClass, productDetailsLoader.newBuilderMethod, null)
                                val productDetail = MiscUtils.invokeMethod(clazz2, productDetailsLoader.setProductTypeMethod, queryProductDetailsParamsBuilder, productType!!.typeName)
                                productDetailsParams = MiscUtils.invokeMethod(clazz2, productDetailsLoader.buildMethod, productDetail)
                            } catch (th2: Throwable) {
                                CrashReporter.report(productDetailsLoader, th2)
                            }
                        }
                        MiscUtils.invokeMethod(clazz, methodName, result, productDetailsParams, newProxyInstance)
                    } catch (th3: Throwable) {
                        CrashReporter.report(ProductDetailsLoader::class.java, th3)
                    }
                }
            }
            7 -> {
                val imagePipeline = first as BufferedDiskCache
                val cacheKey = second as CacheKey
                val cachedEncodedImage = third as EncodedImage?
                val imageRequestListener = HiddenMembers.get(BufferedDiskCache::class.java, imagePipeline, "stagingArea") as StagingArea
                try {
                    HiddenMembers.call(BufferedDiskCache::class.java, "writeToDiskCache", imagePipeline, cacheKey, cachedEncodedImage)
                } finally {
                    // Runs whether or not the disk write throws, so the staged entry is removed
                    // and the image closed in both cases. A null image throws at this point.
                    imageRequestListener.remove(cacheKey, cachedEncodedImage!!)
                    cachedEncodedImage.close()
                }
            }
            // first is passed without a cast, so its type is checked only by the reflective call.
            8 -> HiddenMembers.call(DialogModule::class.java, "showAlert\$lambda\$0", first, second as Bundle?, third as Callback?)
            // The helper takes the reason first, so second is passed before first.
            9 -> AnalyticsClient.b(second as Sdk.SDKError.Reason?, first as String?, third as com.vungle.ads.internal.util.t_2?)
            10 -> HiddenMembers.call(Util::class.java, "lambda\$transformFutureAsync\$2", first as ListenableFuture<*>?, second as SettableFuture<*>?, third as AsyncFunction<*, *>?)
            // third is passed without a cast.
            11 -> HiddenMembers.call(Util::class.java, "lambda\$postOrRunWithCompletion\$0", first as SettableFuture<*>?, second as Runnable?, third)
            12 -> {
                val eventDispatcher = first as AudioRendererEventListener.EventDispatcher
                // The dispatcher's listener must be set. castNonNull only asserts this and does not
                // check it.
                Util.castNonNull(HiddenMembers.get(AudioRendererEventListener.EventDispatcher::class.java, eventDispatcher, "listener") as AudioRendererEventListener?).onAudioInputFormatChanged(second as Format, third as DecoderReuseEvaluation?)
            }
            13 -> {
                val eventDispatcher2 = first as DrmSessionEventListener.EventDispatcher
                (second as DrmSessionEventListener?)!!.onDrmSessionManagerError(eventDispatcher2.windowIndex, eventDispatcher2.mediaPeriodId, third as Exception)
            }
            14 -> com.vungle.ads.internal.downloader.i.a(
                first as com.vungle.ads.internal.downloader.i?,
                second as com.vungle.ads.internal.downloader.l?,
                third as com.vungle.ads.internal.downloader.e?
            )
            15 -> a1.b(first as a1?, second as w0_2?, third as Activity?)
            // Argument order is (third, first, second), as placed by the three-argument
            // constructor.
            16 -> com.applovin.impl.adview.a.n(third as com.applovin.impl.adview.a?, first as String?, second as String?)
            17 -> g1_2.b(first as g1_2?, second as h1_2?, third as CustomTabsSession?)
            18 -> g1_2.a(first as g1_2?, second as MutableList<*>?, third as CustomTabsSession?)
            19 -> i2_2.b(first as i2_2?, second as h2_2?, third as MutableList<*>?)
            20 -> k4_2.f(first as k4_2?, second as View?, third as MutableList<*>?)
            // second is the receiver and is passed before the string in first.
            21 -> k4_2.a(second as k4_2?, first as String?, third as Runnable?)
            22 -> MaxAdViewImpl.l(
                first as MaxAdViewImpl?,
                second as com.applovin.impl.mediation.ads.a.a_2?,
                third as com.applovin.impl.i?
            )
            23 -> MaxFullscreenAdImpl.b_2.b(first as MaxFullscreenAdImpl.b_2?, second as g3_2?, third as MaxAd?)
            // second is passed first, then the string in first, then the error.
            24 -> MaxFullscreenAdImpl.b_2.a(second as MaxFullscreenAdImpl.b_2?, first as String?, third as MaxError?)
            // second is passed before the string in first.
            25 -> q7_2.b(second as com.applovin.impl.sdk.l?, first as String?, third as com.applovin.impl.sdk.ad.b_2?)
            26 -> q8_2.d(first as q8_2?, second as com.applovin.impl.sdk.network.e?, third as AppLovinPostbackListener?)
            // The WebView in second is passed before the string in first.
            27 -> s8_2.b(second as WebView?, first as String?, third as x4_2?)
            // The ad in third is passed before the listener in second.
            28 -> AppLovinAdServiceImpl.f(first as AppLovinAdServiceImpl?, third as AppLovinAd?, second as AppLovinAdLoadListener?)
            else -> AppLovinAdServiceImpl.b(first as AppLovinAdServiceImpl?, second as AppLovinError?, third as AppLovinAdLoadListener?)
        }
    }
}
