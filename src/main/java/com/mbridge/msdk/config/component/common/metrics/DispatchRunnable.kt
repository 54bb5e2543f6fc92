@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.mbridge.msdk.config.component.common.metrics

import android.content.Context
import android.util.Log
import android.view.View

import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.Violation

import app.util.HiddenMembers
import com.facebook.react.bridge.ReactContext
import com.mbridge.msdk.config.component.vc.VCCpt
import com.mbridge.msdk.tracker.e
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.InitializationListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.internal.load.k
import com.vungle.ads.internal.load.l
import com.vungle.ads.internal.persistence.FilePreferences

import f7.d

import io.sentry.Breadcrumb
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SpanContext
import io.sentry.android.core.anr.AnrProfileManager
import io.sentry.android.core.anr.AnrProfilingIntegration
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.util.ReplayExecutorService
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.Contexts
import io.sentry.protocol.Request
import io.sentry.protocol.SentryId
import io.sentry.protocol.User

import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Runnable that forwards to one of several callbacks, picked by [kind], passing it [target] and
 * [argument].
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : Runnable {
    /**
     * Casts are unchecked against the declared types; a wrong pairing of kind and values fails
     * only when run() executes, as a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every branch returns, so exactly one callback runs per call; an unknown kind falls
        // through to the strict-mode branch.
        when (kind) {
            0 -> {
                a.c(target as Context?, argument as e?)
                return
            }
            1 -> {
                VCCpt.i(target as VCCpt?, argument as String?)
                return
            }
            2 -> {
                com.mbridge.msdk.config.manager.a.h(
                    target as com.mbridge.msdk.config.manager.callback.a?,
                    argument as HashMap<*, *>?
                )
                return
            }
            3 -> {
                (target as View).performHapticFeedback(argument as Int)
                return
            }
            4 -> {
                UnityAdsImplementation.a(target as IUnityAdsLoadListener?, argument as String?)
                return
            }
            5 -> {
                SdkProperties.c(target as InitializationListener?, argument as String?)
                return
            }
            6 -> {
                SdkProperties.b(target as IUnityAdsInitializationListener?, argument as String?)
                return
            }
            7 -> {
                // The non-null assertions turn a null target or argument into a
                // NullPointerException before the call is made.
                k.a((target as l?)!!, (argument as Throwable?)!!)
                return
            }
            8 -> {
                // Both values must be non-null; a null throws before PseudoSelectorManager.i is
                // called.
                PseudoSelectorManager.i((target as View?)!!, (argument as d?)!!)
                return
            }
            9 -> {
                PseudoSelectorManager.c((target as View?)!!, (argument as d?)!!)
                return
            }
            10 -> {
                // The file target is required to be non-null; only the map may be null.
                FilePreferences.a(target as File, argument as HashMap<*, *>?)
                return
            }
            11 -> {
                val emitter = target as io.invertase.notifee.d
                val reactContext = argument as ReactContext?
                // Deliver every queued event to the new React context while holding the queue's lock.
                synchronized(emitter.a_4) {
                    // The list is iterated while the lock is held, so if c adds to or removes from
                    // the same list, iteration fails with ConcurrentModificationException.
                    for (event in emitter.a_4 as ArrayList<io.invertase.notifee.c_2>) {
                        emitter.c(reactContext, event)
                    }
                }
                return
            }
            12 -> {
                HiddenMembers.call(AnrProfilingIntegration::class.java, "lambda\$close\$1", target as AnrProfilingIntegration?, argument as AnrProfileManager?)
                return
            }
            13 -> {
                HiddenMembers.call(SentryFrameMetricsCollector::class.java, "lambda\$new\$0", target as SentryFrameMetricsCollector?, argument as ILogger?)
                return
            }
            14 -> {
                HiddenMembers.call(NdkScopeObserver::class.java, "lambda\$setTrace\$6", target as NdkScopeObserver?, argument as SpanContext?)
                return
            }
            15 -> {
                HiddenMembers.call(NdkScopeObserver::class.java, "lambda\$addBreadcrumb\$1", target as NdkScopeObserver?, argument as Breadcrumb?)
                return
            }
            16 -> {
                HiddenMembers.call(NdkScopeObserver::class.java, "lambda\$setUser\$0", target as NdkScopeObserver?, argument as User?)
                return
            }
            17 -> {
                // Neither value may be null here, unlike most of the observer branches.
                HiddenMembers.call(BufferCaptureStrategy::class.java, "stop\$lambda\$0", target as File, argument as BufferCaptureStrategy)
                return
            }
            18 -> {
                // Both the runnable and the executor must be non-null.
                HiddenMembers.call(ReplayExecutorService::class.java, "submit\$lambda\$0", target as Runnable, argument as ReplayExecutorService)
                return
            }
            19 -> {
                HiddenMembers.call(PersistingScopeObserver::class.java, "lambda\$setReplayId\$12", target as PersistingScopeObserver?, argument as SentryId?)
                return
            }
            20 -> {
                HiddenMembers.call(PersistingScopeObserver::class.java, "lambda\$setContexts\$11", target as PersistingScopeObserver?, argument as Contexts?)
                return
            }
            21 -> {
                HiddenMembers.call(PersistingScopeObserver::class.java, "lambda\$setTransaction\$9", target as PersistingScopeObserver?, argument as String?)
                return
            }
            22 -> {
                HiddenMembers.call(PersistingScopeObserver::class.java, "lambda\$setUser\$1", target as PersistingScopeObserver?, argument as User?)
                return
            }
            23 -> {
                HiddenMembers.call(PersistingScopeObserver::class.java, "lambda\$setLevel\$8", target as PersistingScopeObserver?, argument as SentryLevel?)
                return
            }
            24 -> {
                HiddenMembers.call(PersistingScopeObserver::class.java, "lambda\$serializeToDisk\$13", target as PersistingScopeObserver?, argument as Runnable?)
                return
            }
            25 -> {
                HiddenMembers.call(PersistingScopeObserver::class.java, "lambda\$setRequest\$6", target as PersistingScopeObserver?, argument as Request?)
                return
            }
            26 -> {
                HiddenMembers.call(PersistingScopeObserver::class.java, "lambda\$setFingerprint\$7", target as PersistingScopeObserver?, argument as Collection<*>?)
                return
            }
            27 -> {
                HiddenMembers.call(PersistingScopeObserver::class.java, "lambda\$addBreadcrumb\$2", target as PersistingScopeObserver?, argument as Breadcrumb?)
                return
            }
            28 -> {
                com.vungle.ads.internal.platform.c_2.a(
                    target as com.vungle.ads.internal.platform.c_2,
                    argument as Consumer<*>?
                )
                return
            }
            else -> {
                // The fallback expects a String and a Violation; it logs at error level and
                // rethrows, so this runnable never completes normally for this kind.
                val fragmentName = target as String
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // Throwing is intentional: it propagates the violation on whatever thread runs
                // this.
                throw violation
            }
        }
    }
}
