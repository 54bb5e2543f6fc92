/*
 * Carries one untyped payload and an integer selector, so a single Callable type can hand many
 * different deferred jobs to an executor. call() casts the payload to the type the chosen branch
 * expects, then either returns a built or computed value or does side effects and returns null.
 * Two branches build Android notification channels and channel groups from Bundle settings and
 * register them through NotificationManagerCompat, using the context that Notifee holds. The kind
 * and the payload must match, because a mismatched payload throws ClassCastException inside
 * call().
 */
package app.callables

import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebViewRenderProcessImpl
import actions.Action
import analytics.AppContextHolder
import logging.AppLog
import app.notifee.core.Notifee
import app.util.HiddenMembers
import app.ads.loader.ChannelConfig
import app.ads.loader.GroupConfig
import app.ads.loader.ImportanceParser
import app.notifee.core.Logger
import app.notifee.core.model.NotificationAndroidStyleModel
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.internal.measurement.s3_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.vungle.ads.internal.embeddedbrowser.n_2
import com.vungle.ads.internal.session.b_2
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingModule
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlin.jvm.functions.Function0
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface

/**
 * Runs one of several deferred tasks on [payload]; [kind] selects which one.
 */
class DispatchCallable(val payload: Any?, val kind: Int) : Callable<Any?> {
    /**
     * Any kind outside 0 to 10 falls through to the else branch, so an unexpected selector runs
     * the analytics job instead of being rejected.
     */
    override fun call(): Any? = when (kind) {
        // The worker is processed before the action runs, and the branch returns null once both
        // finish.
        0 -> (payload as ImageSource).run { worker.process(); (action as Action).execute(); null }
        1 -> JavaScriptReplyProxyImpl(payload as JsReplyProxyBoundaryInterface)
        2 -> {
            val capturedBoundary = payload as WebViewRendererBoundaryInterface
            WebViewRenderProcessImpl(capturedBoundary)
        }
        // The helper's result goes back to the caller of call() unchanged, as it does in the next
        // three branches.
        3 -> n_2.a(payload as Function0<*>)
        4 -> ReactNativeFirebaseMessagingModule.e(payload as ReactNativeFirebaseMessagingModule)
        5 -> ReactNativeFirebaseMessagingModule.m(payload as ReadableMap)
        6 -> b_2.a(payload as File)
        7 -> {
            val channelConfig = payload as ChannelConfig
            // Channels exist only from Android O (API 26); on older devices this branch does
            // nothing and still returns null.
            if (android.os.Build.VERSION.SDK_INT
                >= android.os.Build.VERSION_CODES.O
            ) {
                val config = channelConfig.bundle
                // The id and name keys are required, and a missing one throws NullPointerException
                // before any channel is created.
                val channelId = config.getString("id")!!
                val channelName = config.getString("name")!!
                val channel = android.app.NotificationChannel(
                    channelId,
                    channelName,
                    if (config.containsKey("importance")) ImportanceParser.parse(config["importance"])
                    else NotificationManagerCompat.IMPORTANCE_DEFAULT,
                )
                // Defaults for missing keys are: badge shown, DND bypass off, lights on.
                channel.setShowBadge(config.getBoolean("badge", true))
                channel.setBypassDnd(config.getBoolean("bypassDnd", false))
                channel.setDescription(config.getString("description"))
                channel.setGroup(config.getString("groupId"))
                channel.enableLights(config.getBoolean("lights", true))
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for a string it cannot parse.
                val lightColor =
                    if (channelConfig.bundle.containsKey("lightColor")) Color.parseColor(channelConfig.bundle.getString("lightColor")) else null
                if (lightColor != null) {
                    channel.setLightColor(lightColor)
                }
                // With no visibility key, the channel's lock-screen visibility is
                // VISIBILITY_PRIVATE.
                channel.setLockscreenVisibility(
                    if (config.containsKey("visibility")) ImportanceParser.parse(config["visibility"])
                    else NotificationCompat.VISIBILITY_PRIVATE
                )
                channel.enableVibration(config.getBoolean("vibration", true))
                // Entries are cast to Int and widened to Long, so [0, 250, 250, 250] becomes
                // longArrayOf(0, 250, 250, 250), and any non-Int entry throws ClassCastException.
                val vibrationPatternArray = if (!config.containsKey("vibrationPattern")) {
                    longArrayOf()
                } else {
                    val vibrationPattern: ArrayList<*> =
                        config.getParcelableArrayList<Parcelable>("vibrationPattern")!!
                    LongArray(vibrationPattern.size).apply {
                        for (i in vibrationPattern.indices) {
                            this[i] = (vibrationPattern[i] as Int).toLong()
                        }
                    }
                }
                // An absent or empty pattern leaves the channel's default vibration pattern
                // untouched.
                if (vibrationPatternArray.isNotEmpty()) {
                    channel.setVibrationPattern(vibrationPatternArray)
                }
                // The custom sound is used only when the key exists and holds a non-null string.
                if (config.containsKey("sound") && config.getString("sound") != null) {
                    val soundUri = AppLog.resolveSoundUri(
                        if (!config.containsKey("sound")) null else config.getString("sound")
                    )
                    if (soundUri != null) {
                        // Usage 5 and content type 4 are AudioAttributes.USAGE_NOTIFICATION and
                        // CONTENT_TYPE_SONIFICATION.
                        channel.setSound(
                            soundUri,
                            AudioAttributes.Builder().setUsage(5).setContentType(4).build()
                        )
                    } else {
                        Logger.w("ChannelManager", "Unable to retrieve sound for channel, sound was specified as: ${channel.sound}")
                    }
                } else {
                    // Passing null clears the sound, so a channel without a sound key is silent
                    // rather than using the default tone.
                    channel.setSound(null, null)
                }
                val notificationManager =
                    Notifee.getContext()!!.let { context ->
                        NotificationManagerCompat.from(context)
                    }
                // If a channel with this id already exists, Android updates only some of its
                // fields, such as name and description, and keeps the rest.
                notificationManager.createNotificationChannel(channel)
            }
            null
        }
        8 -> {
            val channelGroupConfig = payload as GroupConfig
            // Channel groups also need API 26, and older devices just get null.
            if (android.os.Build.VERSION.SDK_INT
                >= android.os.Build.VERSION_CODES.O
            ) {
                val config = channelGroupConfig.bundle
                val channelGroup =
                    android.app.NotificationChannelGroup(config.getString("id")!!, config.getString("name")!!)
                // Group descriptions need API 28, and a null description is skipped rather than
                // set.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P
                    && config.getString("description") != null
                ) {
                    channelGroup.setDescription(config.getString("description"))
                }
                val notificationManager =
                    Notifee.getContext()!!.let { context ->
                        NotificationManagerCompat.from(context)
                    }
                notificationManager.createNotificationChannelGroup(channelGroup)
            }
            null
        }
        // The lambda is named only in a string, so renaming it in NotificationAndroidStyleModel is
        // not caught by the compiler.
        9 -> HiddenMembers.call(NotificationAndroidStyleModel::class.java, "lambda\$getBigPictureStyleTask\$1", payload as NotificationAndroidStyleModel)
        10 -> HiddenMembers.call(NotificationAndroidStyleModel::class.java, "lambda\$getPerson\$0", payload as Bundle)
        else -> {
            // Gets the FirebaseAnalytics instance from the holder's context, then passes its inner
            // field a new s3_2 built from that field, and returns null.
            val analyticsHelper = payload as AppContextHolder
            val measurement = FirebaseAnalytics.getInstance(analyticsHelper.context).a
            measurement.c(s3_2(measurement))
            null
        }
    }
}
