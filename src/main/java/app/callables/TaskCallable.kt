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
import concurrent.ConfigKeys
import concurrent.WorkQueue
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import app.notifee.core.database.a as WorkDatabaseAccess
import sync.TaskHolder
import n.o.t.i.f.e.e.u as WorkData
import n.o.t.i.f.e.e.t as WorkDataDao

// Runs one of several deferred tasks, chosen by [kind], on [target] with [argument].
class TaskCallable(val target: Any?, val kind: Int, val argument: Any?) : Callable<Any?> {
    /**
     * Returns null for kinds 0, 3, 8, 12 and the fallback branch. Kind 1 returns the decoded
     * bitmap, kind 4 an int result code, kind 9 the builder and kind 10 a WorkData or null. Kinds
     * 5, 6, 7 and 11 return what their delegate returns. A target or argument of the wrong type
     * for the kind fails with a ClassCastException.
     */
    override fun call(): Any? {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // The key leaves the cache before the action runs, so the action never sees its own
            // entry still cached.
            0 -> { val t = target as CacheHolder; val a = argument as CacheKey; t.cache.remove(a); (t.action as Action).run(a); return null }
            1 -> { val b = argument as ByteArray; DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE; return BitmapUtil.decode(b, b.size, null, 0) }
            2 -> throw NullPointerException()
            // The latch is counted down in finally so a thread waiting on it is released even when
            // the call throws. The value goes to t.result and the callable itself returns null.
            3 -> { val t = target as TaskHolder; val a = argument as ConfigKeys; val latch = t.latch as CountDownLatch?; return try { null.also { t.result = a.call() } } finally { latch?.countDown() } }
            4 -> {
                val context = target as Context
                val serviceIntent = argument as Intent
                // Kind 4 returns -1 when the service started, 404 when no service matched, 401 on
                // a SecurityException and 402 on an IllegalStateException from a background start.
                val starter = t_2.c()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (starter.e as ArrayDeque<Intent>).offer(serviceIntent)
                val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                intent.setPackage(context.packageName)

                // The resolved service class name is cached on the starter after the first lookup.
                val serviceClassName: String? = synchronized(starter) {
                    val cachedClassName = starter.b as String?
                    if (cachedClassName != null) {
                        cachedClassName
                    } else {
                        val info: ResolveInfo? = context.packageManager.resolveService(intent, 0)
                        val serviceInfo: ServiceInfo? = info?.serviceInfo
                        if (serviceInfo == null) {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement",
                            )
                            null
                        } else if (context.packageName == serviceInfo.packageName && serviceInfo.name != null) {
                            // A name with a leading dot is relative to the package, so ".Svc" in
                            // package "p.q" becomes "p.q.Svc".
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

                if (serviceClassName != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + serviceClassName)
                    }
                    intent.setClassName(context.packageName, serviceClassName)
                }

                val resultCode: Int = try {
                    val name: ComponentName?
                    if (starter.e(context)) {
                        name = B_2.c(context, intent)
                    } else {
                        name = context.startService(intent)
                        // This branch is taken when starter.e(context) is false, and the log
                        // treats that as the wake lock permission being absent.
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
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e)
                    402
                }
                return resultCode
            }
            5 -> return AndroidDiagnosticEventRepository.a(target as AndroidDiagnosticEventRepository, argument as List<Nothing>)
            6 -> return g.a(target as Callable<*>, argument as Function0<*>)
            7 -> return HiddenMembers.call(ReactHostImpl::class.java, "reload\$lambda\$8", target as ReactHostImpl, argument as String?)

            8 -> return app.notifee.core.c.a(target as Bundle, argument as NotificationModel)

            9 -> return app.notifee.core.c.a(target as NotificationAndroidModel, argument as NotificationModel)

            10 -> {
                val dao = target as WorkDatabaseAccess; val id = argument as String?
                val database = (dao.a as WorkDataDao).a as RoomDatabase
                val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from work_data WHERE id = ?", 1)
                // A null id binds SQL NULL, and "id = NULL" matches no row, so the result is null.
                if (id == null) {
                    _statement.bindNull(1)
                } else {
                    _statement.bindString(1, id)
                }
                // This blocking read must not run inside a suspending Room transaction on the same
                // thread.
                database.assertNotSuspendingTransaction()
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNotification: Int = getColumnIndexOrThrow(_cursor, "notification")
                    val _cursorIndexOfTrigger: Int = getColumnIndexOrThrow(_cursor, "trigger")
                    val _cursorIndexOfWithAlarmManager: Int = getColumnIndexOrThrow(_cursor, "with_alarm_manager")
                    var _result: WorkData? = null
                    // Only the first matching row is read. No match returns null.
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
                        // with_alarm_manager is stored as an integer: 0 maps to false, any other
                        // value to true, and NULL stays null.
                        if (_tmp_2 != null) {
                            _tmpWithAlarmManager = _tmp_2 != 0
                        } else {
                            _tmpWithAlarmManager = null
                        }
                        _result = WorkData(_tmpId, _tmpNotification, _tmpTrigger, _tmpWithAlarmManager)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }

            11 -> return HiddenMembers.call(NotificationAndroidStyleModel::class.java, "lambda\$getMessagingStyleTask\$2", target as NotificationAndroidStyleModel, argument as WorkQueue)

            12 -> {
                val holder = target as AppContextHolder
                val enabled = argument as Boolean
                val instance = FirebaseAnalytics.getInstance(holder.context)
                val analytics: D3_2 = instance.a
                analytics.c(r3_2(analytics, enabled))
                return null
            }

            else -> {
                val holder = target as AppContextHolder
                val eventName = argument as String?
                val analytics: D3_2 = FirebaseAnalytics.getInstance(holder.context).a
                analytics.c(q3_2(analytics, eventName, 0))
                return null
            }
        }
    }
}
