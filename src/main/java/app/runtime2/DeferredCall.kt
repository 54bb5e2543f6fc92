// ToastModule is React Native's own (internal); kind 9 shows its toast.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.runtime2

import app.util.HiddenMembers
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.brentvatne.react.VideoManagerModule
import com.facebook.react.modules.toast.ToastModule
import com.ironsource.N2_2
import com.ironsource.jc
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.internal.util.i
import com.vungle.ads.internal.util.j

import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.functions.Function1

/**
 * Packs one deferred call into a Runnable: run() casts target and payload to the types that kind
 * selects, then makes a single call with value. A mismatched target or payload type throws
 * ClassCastException only when run() executes, not at construction. Any kind outside 0 to 9 takes
 * the else branch.
 */
class DeferredCall(val target: Any, val value: Int, val payload: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val r1 = target as VideoManagerModule
                val r2 = payload as Function1<*, *>
                // Kinds 0, 6, 7 and 8 pass target, value and payload in that order to static
                // helpers, while the else branch passes the payload before value.
                VideoManagerModule.h(r1, value, r2)
            }

            1 -> {
                val r1 = target as ActivityResultRegistry
                val o = payload as ActivityResultContract.SynchronousResult<*>
                // value is used as the request code, and the result held by the SynchronousResult
                // is delivered as the output.
                r1.dispatchResult(value, o.value)
            }

            2 -> {
                val r1 = target as ActivityResultRegistry
                val r2 = payload as IntentSender.SendIntentException
                val intent = Intent().setAction(
                    ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST
                ).putExtra(
                    ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION,
                    r2
                )
                // Delivers result code 0, which is Activity.RESULT_CANCELED, with an intent whose
                // action and extra carry the SendIntentException. The exception thus reaches the
                // result receiver inside the intent.
                r1.dispatchResult(value, 0, intent)
            }

            3 -> {
                val r1 = target as CopyOnWriteArraySet<*>
                val r2 = payload as ListenerSet.Event<*>
                // The body of ListenerSet.queueEvent's queued call, which media3 keeps private.
                HiddenMembers.call(ListenerSet::class.java, "lambda\$queueEvent\$0", r1, value, r2)
            }

            4 -> {
                val r1 = target as DrmSessionEventListener.EventDispatcher
                val r2 = payload as DrmSessionEventListener
                // The dispatcher supplies the window index and media period id. value goes in as
                // the third argument, which is the session state in the listener's signature.
                r2.onDrmSessionAcquired(r1.windowIndex, r1.mediaPeriodId, value)
            }

            5 -> {
                val r1 = target as DeviceProfileWriter
                // The payload is passed on uncast, so it may be null here.
                val r2 = payload
                // The writer's diagnostics callback, which profileinstaller keeps private.
                (HiddenMembers.get(DeviceProfileWriter::class.java, r1, "mDiagnostics") as ProfileInstaller.DiagnosticsCallback).onResultReceived(value, r2)
            }

            6 -> {
                val r1 = target as MaxAdPlacer
                val r2 = payload as Collection<*>
                MaxAdPlacer.b(r1, value, r2)
            }

            7 -> {
                val r1 = target as N2_2
                val r2 = payload as String
                jc.a.c(r1, value, r2)
            }

            8 -> {
                val r1 = target as InitializationListener
                val r2 = payload as String
                SdkProperties.d(r1, value, r2)
            }

            9 -> {
                val r1 = target as ToastModule
                val r2 = payload as String
                // The toast takes the payload before value, unlike the other kinds; it shows on the UI
                // thread.
                r1.show(r2, value.toDouble())
            }

            else -> {
                val r1 = target as j
                val r2 = payload as Bitmap
                // This kind requires a Bitmap payload, and value goes last.
                i.a(r1, r2, value)
            }
        }
    }

    /**
     * Takes the payload before value and reorders them into the primary constructor, so both
     * argument orders build the same object.
     */
    constructor(target: Any, payload: Any?, value: Int, kind: Int) : this(target, value, payload, kind)
}
