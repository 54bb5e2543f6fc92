/*
 * Runs one of thirteen numbered jobs, picked by the kind given at construction, and sends every
 * other kind to an analytics event call. Each branch casts target and argument to the types it
 * needs, so a mismatched pair throws ClassCastException before any work is done. The jobs are
 * cache eviction, bitmap decoding, handing a result to a waiting thread, starting the messaging
 * event service, scheduling a notification trigger, filling a NotificationCompat.Builder, reading
 * one work_data row through Room, several pass-through calls and analytics calls. The class holds
 * only its three constructor values; all shared state lives in the objects it is handed or
 * fetches, such as the starter from t_2.c(), ComponentHolder and the notification reached through
 * the private K extension.
 */
package app.callables

import actions.Action
import analytics.AppContextHolder
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.media3.datasource.BitmapUtil
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.util.HiddenMembers
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.notifee.core.Logger
import app.notifee.core.ReceiverService
import app.notifee.core.Worker
import app.notifee.core.database.NotifeeCoreDatabase
import app.notifee.core.event.NotificationEvent
import app.notifee.core.model.NotificationAndroidModel
import app.notifee.core.model.NotificationAndroidStyleModel
import app.notifee.core.model.NotificationModel
import cache.CacheKey
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.B_2
import com.google.firebase.messaging.t_2
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.vungle.ads.internal.executor.g
import concurrent.WorkQueue
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import app.notifee.core.database.a as WorkDatabaseAccess
import sync.TaskHolder
import androidx.work.ExistingPeriodicWorkPolicy
import app.ads.loader.ImportanceParser
import app.holder.ComponentHolder
import app.holder.WorkDataWriter
import app.workdata.WorkData as StoredWork
import com.google.common.util.concurrent.ListeningExecutorService
import holders.ContextHolder
import logging.AppLog
import notifications.TriggerHandler
import app.notifee.core.model.a as TimestampTrigger
import n.o.t.i.f.e.e.n as PendingIntentFactory
import n.o.t.i.f.e.e.u as WorkData
import n.o.t.i.f.e.e.t as WorkDataDao

// Runs one of several deferred tasks, chosen by [kind], on [target] with [argument].
class TaskCallable(val target: Any?, val kind: Int, val argument: Any?) : Callable<Any?> {
    /**
     * Kinds 0, 3, 8, 12 and the fallback return null, kind 1 returns a decoded bitmap, kind 4 a
     * status code, kind 9 the filled builder, kind 10 a row or null, and kinds 5, 6, 7 and 11
     * return whatever their callee returns. Kind 2 always throws.
     */
    override fun call(): Any? {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // The key leaves t.cache before t.action runs, so the action never sees that entry,
            // and the entry stays removed even if the action throws.
            0 -> { val t = target as CacheHolder; val a = argument as CacheKey; t.cache.remove(a); (t.action as Action).run(a); return null }
            // All b.size bytes are decoded; the DEFAULT_EXECUTOR_SERVICE read is a bare field
            // access whose value is discarded.
            1 -> { val b = argument as ByteArray; DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE; return BitmapUtil.decode(b, b.size, null, 0) }
            // This kind throws NullPointerException without reading target or argument.
            2 -> throw NullPointerException()
            // The callable's value goes into t.result and the branch itself returns null. The
            // countdown sits in finally, so a thread waiting on the latch is released even when
            // the callable throws; the exception still propagates and t.result keeps its earlier
            // value. A null latch means no countdown at all.
            3 -> { val t = target as TaskHolder; val a = argument as Callable<*>; val latch = t.latch as CountDownLatch?; return try { null.also { t.result = a.call() } } finally { latch?.countDown() } }
            4 -> {
                val context = target as Context
                val serviceIntent = argument as Intent
                // starter.e is used as an ArrayDeque of intents and starter.b holds the resolved
                // service class name between calls, so both persist on the starter across kind 4
                // calls.
                val starter = t_2.c()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (starter.e as ArrayDeque<Intent>).offer(serviceIntent)
                val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                // Limiting the intent to this app's package keeps resolution and start to services
                // declared by the app.
                intent.setPackage(context.packageName)

                // The resolved service class name is cached on the starter after the first lookup.
                val serviceClassName: String? = synchronized(starter) {
                    val cachedClassName = starter.b as String?
                    if (cachedClassName != null) {
                        cachedClassName
                    } else {
                        val info: ResolveInfo? = context.packageManager.resolveService(intent, 0)
                        val serviceInfo: ServiceInfo? = info?.serviceInfo
                        // Neither failure branch stores a name, so a later call repeats the lookup
                        // instead of reusing a failure.
                        if (serviceInfo == null) {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement",
                            )
                            null
                        } else if (context.packageName == serviceInfo.packageName && serviceInfo.name != null) {
                            // Manifest names may be relative: with package "app.demo", ".Msg" is
                            // stored as "app.demo.Msg", while a full name is stored unchanged.
                            if (serviceInfo.name.startsWith(".")) {
                                starter.b = context.packageName + serviceInfo.name
                            } else {
                                starter.b = serviceInfo.name
                            }
                            starter.b as String?
                        } else {
                            Log.e(
                                "FirebaseMessaging",
                                "Error resolving target intent service, skipping classname enforcement. Resolved service was: " +
                                    serviceInfo.packageName + "/" + serviceInfo.name,
                            )
                            null
                        }
                    }
                }

                // Without a name the intent keeps only its package, and the system picks the
                // matching service.
                if (serviceClassName != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + serviceClassName)
                    }
                    intent.setClassName(context.packageName, serviceClassName)
                }

                // The status is -1 when a component was started, 404 when the start returned null,
                // 401 on SecurityException and 402 on IllegalStateException; any other exception
                // leaves call() unhandled.
                val resultCode: Int = try {
                    val name: ComponentName?
                    if (starter.e(context)) {
                        name = B_2.c(context, intent)
                    } else {
                        name = context.startService(intent)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                    }
                    if (name == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        404
                    } else {
                        -1
                    }
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    401
                } catch (e: IllegalStateException) {
                    // startService throws IllegalStateException when the app is not allowed to
                    // start a service from the background.
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e)
                    402
                }
                return resultCode
            }
            5 -> return AndroidDiagnosticEventRepository.a(target as AndroidDiagnosticEventRepository, argument as List<Nothing>)
            6 -> return g.a(target as Callable<*>, argument as Function0<*>)
            7 -> return HiddenMembers.call(ReactHostImpl::class.java, "reload\$lambda\$8", target as ReactHostImpl, argument as String?)

            // Kind 8 stores the notification and its trigger bundle, then schedules it. A "type"
            // of 0 takes the timestamp path and 1 the interval path; any other type schedules
            // nothing, yet the event at the end is still posted.
            8 -> {
                val triggerBundle = target as Bundle
                val model = argument as NotificationModel
                when (ImportanceParser.getInt(triggerBundle.get("type"))) {
                    0 -> {
                        val triggerInfo = TimestampTrigger(triggerBundle)
                        // If model.c() is "42", triggerId is "trigger:42"; it is both a tag and
                        // the unique work name, so a second schedule for the same id acts on the
                        // first one's work.
                        val triggerId = "trigger:" + model.c()

                        // With no timestamp, or one of 0 or less, the delay stays 0 and the work
                        // gets no initial delay.
                        var delaySeconds = 0L
                        if (triggerBundle.containsKey("timestamp")) {
                            val timestamp = ImportanceParser.getLong(triggerBundle.get("timestamp"))
                            if (timestamp > 0) {
                                // Example: a timestamp 90,700 ms from now gives 90700 / 1000 = 90
                                // in Long division, so 90 seconds; the fraction is gone before
                                // rounding. A timestamp more than a second in the past gives a
                                // negative delay.
                                delaySeconds = Math.round(((timestamp - System.currentTimeMillis()) / 1000L).toFloat()).toLong()
                            }
                        }

                        // An interval of -1 selects a one-time request; any other value builds a
                        // periodic request from triggerInfo.b and triggerInfo.c.
                        val interval = triggerInfo.b
                        val workDataBuilder = Data.Builder()
                        workDataBuilder.putString("workType", "app.notifee.core.NotificationManager.TRIGGER")
                        workDataBuilder.putString("id", model.c())

                        val isAdTrigger = triggerInfo.d as Boolean?

                        ComponentHolder.getInstance(ContextHolder.context)
                        // The row keeps model.c() as id, the model and the raw trigger bundle as
                        // bytes, and isAdTrigger as its last column.
                        val workData = StoredWork(
                            model.c(),
                            ImportanceParser.bundleToBytes(model.toBundle()),
                            ImportanceParser.bundleToBytes(triggerBundle),
                            isAdTrigger,
                        )
                        val repository = ComponentHolder.instance
                        (NotifeeCoreDatabase.b as ListeningExecutorService).execute(WorkDataWriter(repository, workData, 0))

                        // Ad triggers are handed to TriggerHandler and bypass WorkManager. Both
                        // paths store the same WorkData.
                        if (isAdTrigger!!) {
                            TriggerHandler.schedule(model, triggerInfo)
                        } else {
                            val workManager: WorkManagerImpl = WorkManager.getInstance(ContextHolder.context) as WorkManagerImpl
                            if (interval == -1) {
                                val oneTimeWorkRequestBuilder: OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(Worker::class.java)
                                oneTimeWorkRequestBuilder.addTag("app.notifee.core.NotificationManager.TRIGGER")
                                oneTimeWorkRequestBuilder.addTag(triggerId)

                                workDataBuilder.putString("workRequestType", "OneTime")
                                oneTimeWorkRequestBuilder.setInputData(workDataBuilder.build())
                                oneTimeWorkRequestBuilder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)

                                // REPLACE cancels any pending work already named triggerId and
                                // enqueues this request in its place.
                                workManager.enqueueUniqueWork(triggerId, ExistingWorkPolicy.REPLACE, oneTimeWorkRequestBuilder.build())
                            } else {
                                val periodicInterval = triggerInfo.b.toLong()
                                val triggerIntervalTimeUnit = triggerInfo.c as TimeUnit
                                // WorkManager does not run periodic work more often than its
                                // minimum period of 15 minutes, so a shorter interval is raised to
                                // it.
                                val periodicWorkRequestBuilder: PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(Worker::class.java, periodicInterval, triggerIntervalTimeUnit)
                                periodicWorkRequestBuilder.addTag("app.notifee.core.NotificationManager.TRIGGER")
                                periodicWorkRequestBuilder.addTag(triggerId)
                                periodicWorkRequestBuilder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)

                                workDataBuilder.putString("workRequestType", "Periodic")
                                periodicWorkRequestBuilder.setInputData(workDataBuilder.build())
                                // UPDATE keeps existing periodic work named triggerId and changes
                                // its spec instead of cancelling it.
                                workManager.enqueueUniquePeriodicWork(triggerId, ExistingPeriodicWorkPolicy.UPDATE, periodicWorkRequestBuilder.build())
                            }
                        }
                    }

                    // The interval path always builds periodic work, stores false as the last
                    // column and fixes workRequestType to "Periodic".
                    1 -> {
                        val triggerId = "trigger:" + model.c()

                        val workManager: WorkManagerImpl = WorkManager.getInstance(ContextHolder.context) as WorkManagerImpl
                        val workDataBuilder = Data.Builder()

                        workDataBuilder.putString("workType", "app.notifee.core.NotificationManager.TRIGGER")
                        workDataBuilder.putString("workRequestType", "Periodic")
                        workDataBuilder.putString("id", model.c())

                        ComponentHolder.getInstance(ContextHolder.context)
                        val workData = StoredWork(
                            model.c(),
                            ImportanceParser.bundleToBytes(model.toBundle()),
                            ImportanceParser.bundleToBytes(triggerBundle),
                            false,
                        )
                        val repository = ComponentHolder.instance
                        (NotifeeCoreDatabase.b as ListeningExecutorService).execute(WorkDataWriter(repository, workData, 0))

                        // A missing "interval" key yields -1 as the period.
                        val interval: Long =
                            if (triggerBundle.containsKey("interval")) ImportanceParser.getInt(triggerBundle.get("interval")).toLong() else -1L

                        // "MINUTES" becomes TimeUnit.MINUTES; valueOf is case-sensitive, so a name
                        // such as "minutes" is logged and SECONDS stays. A key present with a null
                        // value makes !! throw NullPointerException, which this catch does not
                        // handle.
                        var timeUnit = TimeUnit.SECONDS
                        if (triggerBundle.containsKey("timeUnit")) {
                            val timeUnitName = triggerBundle.getString("timeUnit")
                            try {
                                timeUnit = TimeUnit.valueOf(timeUnitName!!)
                            } catch (e: IllegalArgumentException) {
                                Logger.e(
                                    "IntervalTriggerModel",
                                    "An error occurred whilst trying to convert interval time unit: " + timeUnitName,
                                    e,
                                )
                            }
                        }
                        val periodicBuilder = PeriodicWorkRequest.Builder(Worker::class.java, interval, timeUnit)

                        // The delay unit is parsed from the same key, so it always matches the
                        // period's unit. Example: interval 30 with "MINUTES" gives a 30-minute
                        // period whose first run also waits 30 minutes.
                        var initialDelayTimeUnit = TimeUnit.SECONDS
                        if (triggerBundle.containsKey("timeUnit")) {
                            val timeUnitName = triggerBundle.getString("timeUnit")
                            try {
                                initialDelayTimeUnit = TimeUnit.valueOf(timeUnitName!!)
                            } catch (e: IllegalArgumentException) {
                                Logger.e(
                                    "IntervalTriggerModel",
                                    "An error occurred whilst trying to convert interval time unit: " + timeUnitName,
                                    e,
                                )
                            }
                        }
                        // setInitialDelay returns the builder it was called on, so periodicBuilder
                        // and periodicWorkRequestBuilder are one object.
                        val periodicWorkRequestBuilder: PeriodicWorkRequest.Builder =
                            periodicBuilder.setInitialDelay(interval, initialDelayTimeUnit)
                        periodicWorkRequestBuilder.addTag("app.notifee.core.NotificationManager.TRIGGER")
                        periodicWorkRequestBuilder.addTag(triggerId)

                        periodicWorkRequestBuilder.setInputData(workDataBuilder.build())
                        workManager.enqueueUniquePeriodicWork(triggerId, ExistingPeriodicWorkPolicy.UPDATE, periodicWorkRequestBuilder.build())
                    }
                }

                // Posted for every trigger type, including unmatched ones, once the scheduling
                // calls have returned.
                AppLog.post(NotificationEvent(7, model))
                return null
            }

            // Kind 9 copies androidModel onto a new builder for androidModel.channelId and returns
            // it without posting. Optional fields are applied only when present, so the builder's
            // defaults remain for the rest.
            9 -> {
                val androidModel = target as NotificationAndroidModel
                val model = argument as NotificationModel
                var createdFromUri = false
                val notificationBuilder = NotificationCompat.Builder(ContextHolder.context, androidModel.channelId)

                // model.a supplies the "data", "title", "subtitle" and "body" entries read below.
                val displayedUi = model.a

                // clone gives a shallow copy, so the chronometer flag put into the extras later
                // does not land in model.a's "data" bundle; a missing bundle gives an empty one.
                notificationBuilder.setExtras(displayedUi.getBundle("data")?.clone() as? Bundle ?: Bundle())

                // The delete action, the key list and the model bundle go to ReceiverService.a,
                // and the result is written straight onto the notification's deleteIntent field.
                val deleteIntent = ReceiverService.a(
                    "app.notifee.core.ReceiverService.DELETE_INTENT",
                    arrayOf("notification"),
                    model.toBundle(),
                )

                notificationBuilder.K.deleteIntent = deleteIntent

                // Both the app's targetSdkVersion and the device's SDK must be S (API 31) or newer
                // for the PendingIntentFactory path; if either is lower, the press goes through
                // ReceiverService with the PRESS_INTENT action.
                if (ContextHolder.context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    notificationBuilder.setContentIntent(PendingIntentFactory.a(
                        model.b().hashCode(),
                        androidModel.pressAction,
                        1,
                        arrayOf("notification", "pressAction"),
                        model.toBundle(),
                        androidModel.pressAction,
                    ))
                } else {
                    notificationBuilder.setContentIntent(ReceiverService.a(
                        "app.notifee.core.ReceiverService.PRESS_INTENT",
                        arrayOf("notification", "pressAction"),
                        model.toBundle(),
                        androidModel.pressAction,
                    ))
                }

                if (displayedUi.getString("title") != null) {
                    // Flag 0 is FROM_HTML_MODE_LEGACY, so markup such as "<b>Hi</b>" shows as bold
                    // "Hi"; each of title, subtitle and body is skipped when absent.
                    notificationBuilder.setContentTitle(Html.fromHtml(displayedUi.getString("title"), 0))
                }

                if (displayedUi.getString("subtitle") != null) {
                    notificationBuilder.setSubText(Html.fromHtml(displayedUi.getString("subtitle"), 0))
                }

                if (displayedUi.getString("body") != null) {
                    notificationBuilder.setContentText(Html.fromHtml(displayedUi.getString("body"), 0))
                }

                if (androidModel.badgeIconType != null) {
                    notificationBuilder.setBadgeIconType(androidModel.badgeIconType!!)
                }

                if (androidModel.category != null) {
                    notificationBuilder.setCategory(androidModel.category)
                }

                if (androidModel.color != null) {
                    notificationBuilder.setColor(androidModel.color!!)
                }

                // Colorized, group alert behaviour, group summary, local-only, ongoing,
                // alert-once, priority, timestamp display, chronometer, visibility and auto-cancel
                // are set on every call.
                notificationBuilder.setColorized(androidModel.colorized)

                val chronometerCountDown = androidModel.chronometerCountDown

                // A bundle has to exist before putBoolean; the key is the platform's
                // Notification.EXTRA_CHRONOMETER_COUNT_DOWN.
                if (notificationBuilder.extras == null) {
                    notificationBuilder.setExtras(Bundle())
                }

                notificationBuilder.extras.putBoolean("android.chronometerCountDown", chronometerCountDown)

                if (androidModel.group != null) {
                    notificationBuilder.setGroup(androidModel.group)
                }

                notificationBuilder.setGroupAlertBehavior(androidModel.groupAlertBehaviour)

                notificationBuilder.setGroupSummary(androidModel.groupSummary)

                if (androidModel.inputHistory != null) {
                    notificationBuilder.setRemoteInputHistory(androidModel.inputHistory)
                }

                // The lights array needs at least three entries: ARGB color, on time in ms and off
                // time in ms.
                if (androidModel.lights != null) {
                    val lights = androidModel.lights!!
                    val color = lights[0].toInt()
                    val onMs = lights[1].toInt()
                    val offMs = lights[2].toInt()

                    notificationBuilder.K.ledARGB = color
                    notificationBuilder.K.ledOnMS = onMs
                    notificationBuilder.K.ledOffMS = offMs
                    // Bit 1 is Notification.FLAG_SHOW_LIGHTS; `and` and `or` run left to right.
                    // Example: flags 0b101 with on 300 and off 700 stay 0b101, while off 0 gives
                    // 0b100.
                    notificationBuilder.K.flags =
                        notificationBuilder.K.flags and 1.inv() or if (onMs != 0 && offMs != 0) 1 else 0
                }

                notificationBuilder.setLocalOnly(androidModel.localOnly)

                if (androidModel.number != null) {
                    notificationBuilder.setNumber(androidModel.number!!)
                }

                if (androidModel.sound != null) {
                    // A null URI only logs a warning; createdFromUri then stays false for
                    // getDefaults.
                    val soundUri: Uri? = AppLog.resolveSoundUri(androidModel.sound)
                    if (soundUri != null) {
                        createdFromUri = true
                        val soundAttrsBuilder = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        notificationBuilder.K.sound = soundUri
                        // -1 is the platform's AudioManager.USE_DEFAULT_STREAM_TYPE value.
                        notificationBuilder.K.audioStreamType = -1
                        notificationBuilder.K.audioAttributes = soundAttrsBuilder.build()
                    } else {
                        Logger.w(
                            "NotificationManager",
                            "Unable to retrieve sound for notification, sound was specified as: " + androidModel.sound,
                        )
                    }
                }

                val defaults = androidModel.getDefaults(createdFromUri)
                // This runs after the lights block, so a DEFAULT_LIGHTS bit in defaults sets
                // FLAG_SHOW_LIGHTS again even when zero on or off times cleared it.
                notificationBuilder.K.defaults = defaults

                if (defaults and Notification.DEFAULT_LIGHTS != 0) {
                    notificationBuilder.K.flags = notificationBuilder.K.flags or Notification.FLAG_SHOW_LIGHTS
                }

                notificationBuilder.setOngoing(androidModel.ongoing)
                notificationBuilder.setOnlyAlertOnce(androidModel.onlyAlertOnce)
                notificationBuilder.setPriority(androidModel.priority)

                val androidProgress = androidModel.progress
                // Fields a, b and c feed setProgress as max, current value and indeterminate.
                if (androidProgress != null) {
                    val max = androidProgress.a
                    val progress = androidProgress.b
                    val indeterminate = androidProgress.c
                    notificationBuilder.setProgress(max, progress, indeterminate)
                }

                if (androidModel.shortcutId != null) {
                    notificationBuilder.setShortcutId(androidModel.shortcutId)
                }

                notificationBuilder.setShowWhen(androidModel.showTimestamp)

                val smallIcon = androidModel.smallIcon
                // The icon level is applied only with an icon, so a level given without smallIcon
                // is dropped.
                if (smallIcon != null) {
                    val smallIconLevel = androidModel.smallIconLevel
                    if (smallIconLevel != null) {
                        notificationBuilder.K.icon = smallIcon
                        notificationBuilder.K.iconLevel = smallIconLevel
                    } else {
                        notificationBuilder.K.icon = smallIcon
                    }
                }

                if (androidModel.sortKey != null) {
                    notificationBuilder.setSortKey(androidModel.sortKey)
                }

                if (androidModel.ticker != null) {
                    notificationBuilder.setTicker(androidModel.ticker)
                }

                if (androidModel.timeoutAfter != null) {
                    notificationBuilder.setTimeoutAfter(androidModel.timeoutAfter!!)
                }

                notificationBuilder.setUsesChronometer(androidModel.showChronometer)

                val vibrationArray = androidModel.vibrationPattern
                // An empty pattern leaves the notification's vibrate field as the builder had it.
                if (vibrationArray.size > 0) {
                    notificationBuilder.K.vibrate = vibrationArray
                }

                notificationBuilder.setVisibility(androidModel.visibility)

                val timestamp = androidModel.timestamp
                // Any timestamp of 0 or more becomes the notification time; -1 keeps the builder's
                // own time.
                if (timestamp > -1) {
                    notificationBuilder.K.`when` = timestamp
                }

                notificationBuilder.setAutoCancel(androidModel.autoCancel)

                return notificationBuilder
            }

            // Kind 10 reads at most one work_data row by id and maps it to WorkData.
            10 -> {
                val dao = target as WorkDatabaseAccess; val id = argument as String?
                val database = (dao.a as WorkDataDao).a as RoomDatabase
                val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from work_data WHERE id = ?", 1)
                // In SQL, `id = NULL` matches nothing, so a null id always yields null.
                if (id == null) {
                    _statement.bindNull(1)
                } else {
                    _statement.bindString(1, id)
                }
                // Room's check that this blocking read is not running inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    // A missing column throws here, before any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNotification: Int = getColumnIndexOrThrow(_cursor, "notification")
                    val _cursorIndexOfTrigger: Int = getColumnIndexOrThrow(_cursor, "trigger")
                    val _cursorIndexOfWithAlarmManager: Int = getColumnIndexOrThrow(_cursor, "with_alarm_manager")
                    var _result: WorkData? = null
                    // Only the first row is mapped; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpNotification: ByteArray?
                        if (_cursor.isNull(_cursorIndexOfNotification)) {
                            _tmpNotification = null
                        } else {
                            _tmpNotification = _cursor.getBlob(_cursorIndexOfNotification)
                        }
                        val _tmpTrigger: ByteArray?
                        if (_cursor.isNull(_cursorIndexOfTrigger)) {
                            _tmpTrigger = null
                        } else {
                            _tmpTrigger = _cursor.getBlob(_cursorIndexOfTrigger)
                        }
                        val _tmpWithAlarmManager: Boolean?
                        val _tmp_2: Int?
                        if (_cursor.isNull(_cursorIndexOfWithAlarmManager)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfWithAlarmManager)
                        }
                        // A stored 1 gives true, 0 false, 2 true and NULL null.
                        if (_tmp_2 != null) {
                            _tmpWithAlarmManager = _tmp_2 != 0
                        } else {
                            _tmpWithAlarmManager = null
                        }
                        _result = WorkData(_tmpId, _tmpNotification, _tmpTrigger, _tmpWithAlarmManager)
                    }
                    return _result
                } finally {
                    // Runs on success and on throw, so the cursor is closed and the statement goes
                    // back to Room's pool either way.
                    _cursor.close()
                    _statement.release()
                }
            }

            // Calls the named lambda on NotificationAndroidStyleModel through HiddenMembers.call
            // and returns its result.
            11 -> return HiddenMembers.call(NotificationAndroidStyleModel::class.java, "lambda\$getMessagingStyleTask\$2", target as NotificationAndroidStyleModel, argument as WorkQueue)

            // Kind 12 wraps the analytics instance's a and the enabled flag in r3_2, passes it to
            // c, and returns null.
            12 -> {
                val holder = target as AppContextHolder
                val enabled = argument as Boolean
                val instance = FirebaseAnalytics.getInstance(holder.context)
                val analytics: D3_2 = instance.a
                analytics.c(r3_2(analytics, enabled))
                return null
            }

            else -> {
                // Every kind not matched above, negatives and values above 12 included, lands
                // here, and eventName may be null.
                val holder = target as AppContextHolder
                val eventName = argument as String?
                val analytics: D3_2 = FirebaseAnalytics.getInstance(holder.context).a
                analytics.c(q3_2(analytics, eventName, 0))
                return null
            }
        }
    }
}

// The builder keeps its notification to its package; the copy above sets the notification's own
// public fields on it.
private val NotificationCompat.Builder.K: Notification
    get() = HiddenMembers.get(NotificationCompat.Builder::class.java, this, "mNotification") as Notification
