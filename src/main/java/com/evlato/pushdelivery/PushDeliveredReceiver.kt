/*
 * Reports that a push notification was delivered, but only when the user could see it, by queuing
 * a background upload. onReceive reads the push id and drops the broadcast if notifications are
 * off or the fallback channel is muted. It then works out a foreground flag with the two private
 * helpers. The id and flag are packed into a JSON string and handed through WorkManager to
 * PushDeliveredWorker, which sends it later and retries on its own schedule.
 */
package com.evlato.pushdelivery

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.core.app.NotificationManagerCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class PushDeliveredReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pushId = intent.extras?.getString("push_id")
        if (pushId.isNullOrEmpty()) {
            return
        }

        // The channel lookup yields null when that channel has not been created, and null is not
        // IMPORTANCE_NONE, so a missing channel counts as visible.
        val notificationChannelImportance =
            NotificationManagerCompat.from(context)
                .getNotificationChannel("fcm_fallback_notification_channel")
                ?.importance
        val isNotificationVisible = NotificationManagerCompat.from(context).areNotificationsEnabled() &&
                notificationChannelImportance != NotificationManager.IMPORTANCE_NONE

        if (!isNotificationVisible) {
            return
        }

        // A locked screen forces false even if the process is rated foreground.
        val isForeground =
            if (isDeviceLocked(context)) false else isAppInForeground(context)

        val body = JSONObject()
            .put("pushId", pushId)
            .put("isForeground", isForeground)
            .toString()
        val work = OneTimeWorkRequestBuilder<PushDeliveredWorker>()
            .setInputData(workDataOf("body" to body))
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.NOT_REQUIRED,
                )
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30,
                TimeUnit.SECONDS
            )
            .build()

        // Naming the work by push id with KEEP means a repeated broadcast for the same id is
        // ignored while earlier work under that name is still unfinished.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "push-delivered-$pushId",
            ExistingWorkPolicy.KEEP,
            work
        )
    }

    private fun isDeviceLocked(context: Context): Boolean {
        val km = context.getSystemService(KeyguardManager::class.java)
        return km?.isKeyguardLocked == true
    }

    private fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(ActivityManager::class.java)
        return am?.runningAppProcesses?.any { process ->
            process.pid == Process.myPid() &&
                    process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }
}
