// The Facebook SDK's event queue and React Native's window helper are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package gesture

import android.content.SharedPreferences
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.internal.Utility
import com.facebook.internal.x_2
import com.facebook.internal.y
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactDelegate
import com.facebook.react.ReactRootView
import com.facebook.react.ReactApplication
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.uimanager.d0_2
import com.facebook.react.uimanager.e0_2
import com.google.firebase.messaging.E_2
import com.ironsource.Ib
import com.ironsource.Oe
import com.ironsource.Tb
import com.ironsource.We
import com.ironsource.Xe
import com.ironsource.ha
import com.ironsource.lf
import com.ironsource.mb
import com.ironsource.mediationsdk.adquality.AdQualityBridge
import com.ironsource.mediationsdk.logger.IronSourceError
import app.crash.CrashReporter
import com.facebook.react.views.view.enableEdgeToEdge
import com.facebook.react.views.view.isEdgeToEdgeFeatureFlagOn
import app.util.HiddenMembers
import app.featureflags.FeatureFlags
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean
import media.MediaEvent
import app.ads.loader.WorkDatabaseAccess
import tasks.TaskInvoker

// Runs one of several deferred actions on its payload, selected by kind.
class DispatchRunnable(payload: Object, kind: Int) : Runnable {

    /**
     * Each branch casts this to one concrete type outside any try, so a payload that doesn't match
     * its kind makes run throw ClassCastException.
     */
    private val payload: Object
    /**
     * Selects the branch in run. Values 0 to 28 each have a branch, with 16 and 17 sharing one.
     * Every other value, negatives included, reaches the else branch, which expects an
     * AdQualityBridge.
     */
    private val kind: Int

    init {
        this.payload = payload
        this.kind = kind
    }

    /**
     * Runs exactly one branch per call. Branches without an explicit return fall off the end of
     * the when, which has the same effect as returning.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val inv = payload as TaskInvoker
                inv.invoke()

            }
            1 -> {
                val fullscreenActivity = payload as AppLovinFullscreenActivity
                AppLovinFullscreenActivity.d(fullscreenActivity)
                return
            }
            2 -> {
                val message = payload as CommunicatorMessageImpl
                MessagingServiceImpl.d(message)
                return
            }
            3 -> {
                val sdk = payload as com.applovin.impl.sdk.b_2
                com.applovin.impl.sdk.b_2.a(sdk)
                return
            }
            4 -> {
                val bus = payload as com.applovin.impl.sdk.g
                com.applovin.impl.sdk.g.a(bus)
                return
            }
            5 -> {
                val networkClient = payload as com.applovin.impl.sdk.network.b_2
                com.applovin.impl.sdk.network.b_2.d(networkClient)
                return
            }
            6 -> {
                val adView = payload as MaxNativeAdView
                MaxNativeAdView.c(adView)
                return
            }
            7 -> {
                val adPlacer = payload as MaxAdPlacer
                MaxAdPlacer.c(adPlacer)
                return
            }
            8 -> {
                // Type arguments are erased, so this cast only checks that payload is a Function1.
                // A function with other parameter types fails later, when it is called.
                val cb = payload as Function1<Boolean?, Unit?>
                AFLogger.b(cb)
            }
            9 -> {
                // The cast runs before the crash check and outside the try, so a wrong payload
                // type escapes run even while the class is flagged.
                val reason = payload as FlushReason
                // The call is skipped entirely while CrashReporter flags the class. A throwable
                // from it goes to the crash reporter instead of escaping run.
                if (!CrashReporter.isCrashing(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.flushAndWait(reason)
                    } catch (t: Throwable) {
                        CrashReporter.report(AppEventQueue::class.java, t)
                    }
                }
                return
            }
            10 -> {
                // A null payload passes this nullable cast and reaches updateHashUserData as null.
                val b = payload as Bundle?

                val store = UserDataStore
                // Nothing runs while CrashReporter flags UserDataStore, not even the
                // initialisation check.
                if (CrashReporter.isCrashing(UserDataStore::class.java)) return
                try {
                    // If the store was not initialised, this logs a warning and initialises it
                    // before any write.
                    if (!(HiddenMembers.get(UserDataStore::class.java, null, "initialized") as AtomicBoolean).get()) {
                        Log.w("w", "initStore should have been called before calling setUserData")
                        HiddenMembers.call(UserDataStore::class.java, "initAndWait", store)
                    }
                    HiddenMembers.call(UserDataStore::class.java, "updateHashUserData", store, b)
                    // Both maps are written under fixed keys after the bundle has been applied.
                    HiddenMembers.call(
                        UserDataStore::class.java, "writeDataIntoCache", store,
                        "com.facebook.appevents.UserDataStore.userData",
                        Utility.mapToJsonStr(HiddenMembers.get(UserDataStore::class.java, null, "externalHashedUserData") as Map<String?, String?>)
                    )
                    HiddenMembers.call(
                        UserDataStore::class.java, "writeDataIntoCache", store,
                        "com.facebook.appevents.UserDataStore.internalUserData",
                        Utility.mapToJsonStr(HiddenMembers.get(UserDataStore::class.java, null, "internalHashedUserData") as Map<String?, String?>)
                    )
                } catch (t: Throwable) {
                    // Catches anything thrown after the crash check, including a
                    // ClassCastException if a field read by name has another type. If the second
                    // write fails, the first cache entry has already been written.
                    CrashReporter.report(
                        UserDataStore::class.java, t
                    )
                }
                return
            }
            11 -> {
                val sched = payload as com.facebook.internal.u_2
                com.facebook.internal.u_2.g(sched)
            }
            12 -> {
                val dr = payload as x_2
                dr.a.b(y.b(dr.b))
            }
            13 -> {
                val tracker = payload as com.facebook.login.k
                tracker.q()
                return
            }
            14 -> {
                // Loads the React app for this delegate in place. It sets up edge-to-edge on the
                // window and swaps in a fresh mReactDelegate. Then, if a main component name
                // exists, it starts a surface or builds a root view and makes that the content
                // view. Nothing here is caught.
                val lp = payload as ReactActivityDelegate
                val appKey = lp.mainComponentName

                // mActivity is read by name, and an activity that is not a ReactActivity fails
                // this cast.
                val activity = HiddenMembers.get(ReactActivityDelegate::class.java, lp, "mActivity") as ReactActivity
                // Without a window the edge-to-edge steps are skipped, but the delegate is still
                // replaced and the app still loaded.
                if (activity.window != null) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // Both the device and the app's target must be at API 35 or higher. For
                    // example, device 36 with target 34 leaves isEdgeToEdgeFeatureFlagOn at
                    // whatever value it already had.
                    if (sdkInt >= 35 && activity.applicationInfo.targetSdkVersion >= 35) {
                        if (sdkInt >= 36) { // Android 16+
                            // From API 36 the flag is forced on without consulting the theme.
                            HiddenMembers.set(Class.forName("com.facebook.react.views.view.WindowUtilKt"), null, "isEdgeToEdgeFeatureFlagOn", true)
                        } else {
                            // On API 35 the theme may opt out of edge-to-edge enforcement.
                            val attrsId = intArrayOf(android.R.attr.windowOptOutEdgeToEdgeEnforcement)
                            val typedArray: TypedArray = activity.theme.obtainStyledAttributes(attrsId)
                            val optedOut = try {
                                // Index 0 is the single attribute in attrsId, and a theme that
                                // doesn't set it yields false.
                                typedArray.getBoolean( /* attrIndex= */0, /* defValue= */
                                    false
                                )
                            } finally {
                                // Recycled in finally, so the TypedArray is released even if
                                // getBoolean throws.
                                typedArray.recycle()
                            }
                            // The flag is the inverse of the opt-out, so a theme setting the
                            // attribute to true turns edge-to-edge off on API 35.
                            HiddenMembers.set(Class.forName("com.facebook.react.views.view.WindowUtilKt"), null, "isEdgeToEdgeFeatureFlagOn", !optedOut)
                        }
                    }

                    // Read after the writes above, so below API 35 this depends only on the flag's
                    // existing value.
                    if (isEdgeToEdgeFeatureFlagOn) {
                        activity.window.enableEdgeToEdge()
                    }
                }

                // With bridgeless enabled, the new ReactDelegate is built from the application's
                // reactHost. Otherwise ReactActivityDelegate$1 is constructed with lp as its outer
                // instance, the reactNativeHost, appKey and the result of isFabricEnabled. In both
                // cases the application must be a ReactApplication, or the cast throws.
                HiddenMembers.set(ReactActivityDelegate::class.java, lp, "mReactDelegate", if (FeatureFlags.enableBridgelessArchitecture())
                    ReactDelegate(activity, (activity.application as ReactApplication).reactHost, appKey, null)
                else {
                    val reactNativeHost = (activity.application as ReactApplication).reactNativeHost
                    HiddenMembers.construct(
                        Class.forName("com.facebook.react.ReactActivityDelegate\$1"),
                        lp,
                        activity,
                        reactNativeHost, appKey, null,
                        HiddenMembers.call(ReactActivityDelegate::class.java, "isFabricEnabled", lp)
                    )
                })

                // A null main component name stops here: nothing is loaded and the content view is
                // left as it was.
                if (appKey != null) {
                    val host = HiddenMembers.get(ReactActivityDelegate::class.java, lp, "mReactDelegate") as ReactDelegate
                    if (FeatureFlags.enableBridgelessArchitecture()) {
                        val reactHost = host.reactHost
                        // A surface is created only when none is stored, so an existing surface is
                        // reused and started again.
                        if (HiddenMembers.get(ReactDelegate::class.java, host, "reactSurface") == null) {
                            // With no reactHost the surface stays null, the safe call skips start,
                            // and rootView below becomes null.
                            if (reactHost != null) {
                                HiddenMembers.set(ReactDelegate::class.java, host, "reactSurface", reactHost.createSurface(
                                    HiddenMembers.get(ReactDelegate::class.java, host, "activity") as ReactActivity,
                                    appKey,  /* initialProps = */null
                                ))
                            }
                        }
                        (HiddenMembers.get(ReactDelegate::class.java, host, "reactSurface") as ReactSurface?)?.start()
                    } else {
                        // Guards the non-bridgeless path against a delegate that already holds a
                        // root view.
                        if (host.reactRootView != null) {
                            throw IllegalStateException("Cannot loadApp while app is already running.")
                        }
                        host.reactRootView = HiddenMembers.call(ReactDelegate::class.java, "createRootView", host) as ReactRootView?
                    }
                    val host1 = HiddenMembers.get(ReactActivityDelegate::class.java, lp, "mReactDelegate") as ReactDelegate
                    val rootView: ReactRootView?
                    if (FeatureFlags.enableBridgelessArchitecture()) {
                        val surface = HiddenMembers.get(ReactDelegate::class.java, host1, "reactSurface") as ReactSurface?
                        rootView = surface?.view as ReactRootView?
                    } else {
                        rootView = host1.reactRootView
                    }
                    activity.setContentView(rootView)
                }
                return
            }
            15 -> {
                val mgr = payload as SurfaceMountingManager
                HiddenMembers.call(SurfaceMountingManager::class.java, "stopSurface\$lambda\$5", mgr)
                return
            }
            // Kinds 16 and 17 run the same code.
            16, 17 -> {
                val run16 = payload as d0_2
                run16.invoke()
                return
            }
            18 -> {
                val cb18 = payload as e0_2
                cb18.invoke()
                return
            }
            19 -> {
                val db = payload as WorkDatabaseAccess
                // The snapshot, build and save all happen while holding the queue's monitor, which
                // excludes only other code synchronizing on the same queue.
                synchronized(db.queue as ArrayDeque<*>) {
                    val editor = (db.lock as SharedPreferences).edit()
                    // db.context is used as the preference key, db.lock as the SharedPreferences
                    // and db.cache as the separator, each by cast.
                    val key = db.context as String
                    val builder = StringBuilder()
                    // Every entry is followed by the separator
                    for (s in db.queue as ArrayDeque<String>) {
                        builder.append(s)
                        // For example, entries a and b with separator ; give "a;b;", and an empty
                        // queue stores an empty string.
                        builder.append(db.cache as String)
                    }
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously, without reporting failure.
                    editor.putString(key, builder.toString()).apply()
                }
                return
            }
            20 -> {
                val task = payload as E_2
                val intent = task.a
                Log.w(
                    "FirebaseMessaging", "Service took too long to process intent: "
                            + intent.getAction() + " finishing."
                )
                // trySetResult completes the task with a null result. It returns false instead of
                // throwing if the task is already complete.
                task.b.trySetResult(null)
                return
            }
            21 -> {
                val entry = payload as Class<*>
                Ib.e(entry)
            }
            22 -> {
                val config = payload as mb
                Ib.g(config)
            }
            23 -> {
                val helper = payload as Tb
                Tb.b(helper)
                return
            }
            24 -> {
                val instance = payload as We
                We.p(instance)
                return
            }
            25 -> {
                val adInfo = payload as Oe
                Xe.f(adInfo)
                return
            }
            26 -> {
                val err = payload as IronSourceError
                Xe.c(err)
                return
            }
            27 -> {
                val listener = payload as lf
                Xe.d(listener)
                return
            }
            28 -> {
                val event = payload as MediaEvent
                ha.d(event)
                return
            }
            else -> {
                val bridge = payload as AdQualityBridge
                AdQualityBridge.a(bridge)
                return
            }
        }
    }

}
