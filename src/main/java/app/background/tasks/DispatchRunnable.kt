// SimpleSettableFuture is React Native's own (internal); the fall-through kind completes one.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.background.tasks

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.webkit.WebView

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement

import app.notifee.core.Logger

import async.TaskCallback

import com.facebook.FacebookButtonBase
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.internal.bolts.Task
import com.facebook.react.runtime.internal.bolts.TaskCompletionSource
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.vungle.ads.internal.session.b_2
import com.vungle.ads.internal.ui.view.n_2
import com.vungle.ads.internal.ui.x_2

import app.crash.CrashReporter

import app.holder.ComponentHolder
import app.util.HiddenMembers

import com.facebook.login.widget.LoginButton
import com.learnium.RNDeviceInfo.RNInstallReferrerClient

import io.invertase.firebase.analytics.ReactNativeFirebaseAnalyticsModule

import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import messages.Message

import proxies.ProxyInvocationHandler

import receivers.MessageReceiver

import web.JavascriptCommand

import app.workdata.WorkDataStatement
import app.ads.loader.WorkDatabaseAccess

// Runs one of several deferred actions, selected by kind, on the given target and argument.
public class DispatchRunnable : Runnable {
    /**
     * Selects the action run performs: values 0 to 15 each have their own branch, and any other
     * value falls through to the final branch, which works on a SimpleSettableFuture and a
     * Callable.
     */
    @JvmField
    public val kind: Int
    /**
     * Both target and argument are untyped, so each branch casts them to the types it expects. A
     * kind that does not match the objects passed throws ClassCastException only when run
     * executes, not at construction.
     */
    @JvmField
    public val target: Any?
    @JvmField
    public val argument: Any?

    public constructor(target: Any?, kind: Int, argument: Any?) {
        this.target = target
        this.kind = kind
        this.argument = argument
    }

    /**
     * Fixes kind to 9 for the login-button path. Note that argument comes first here, the reverse
     * of the primary constructor's order.
     */
    public constructor(argument: String, target: LoginButton) {
        this.target = target
        this.kind = 9
        this.argument = argument
    }

    /**
     * A single if/else chain on kind, so exactly one branch runs per call.
     */
    public override fun run() {
        val kind: Int = this.kind
        if (kind == 0) {
            b_2.a(this.target as File, this.argument as String)
        } else if (kind == 1) {
            // The job is finished with needsReschedule set to false, so the scheduler is told not
            // to run it again.
            val service: JobService = this.target as JobInfoSchedulerService
            val parameters: JobParameters = this.argument as JobParameters
            service.jobFinished(parameters, false)
        } else if (kind == 2) {
            x_2.a(this.target as n_2, this.argument as String)
        } else if (kind == 3) {
            // Invokes a private lambda of ReactHostImpl through HiddenMembers by its exact name
            // string. Renaming that member on the other side would make this lookup fail at run
            // time.
            HiddenMembers.call(ReactHostImpl::class.java, "getOrCreateReactInstanceTask\$lambda\$45\$lambda\$43\$lambda\$42", this.target as ReactHostImpl, this.argument as Task<*>)
        } else if (kind == 4) {
            (this.target as Function1<Drawable, Any?>).invoke(this.argument as Drawable)
        } else if (kind == 5) {
            // Kind 5 runs the callable, which must return a Task, then chains a TaskCallback so
            // that task's outcome is forwarded into source.
            val callable: Callable<*> = this.target as Callable<*>
            val source = this.argument as TaskCompletionSource<Any?>
            val callback: TaskCallback = TaskCallback(source, 0)
            try {
                val task = callable.call() as Task<Any?>
                // Checking isCompleted and adding to the continuations list both happen under the
                // task's own lock. Completion therefore cannot slip in between the two and leave
                // the callback never called.
                val lock = HiddenMembers.get(Task::class.java, task, "lock")!!
                synchronized(lock) {
                    synchronized(lock) {
                        if (task.isCompleted()) callback.then(task) else (HiddenMembers.get(Task::class.java, task, "continuations") as MutableList<Any>).add(callback)
                    }
                }
            } catch (e: CancellationException) {
                // CancellationException is a subclass of Exception, so this catch must come first.
                // Otherwise cancellation would be reported as an error.
                source.setCancelled()
            } catch (e: Exception) {
                source.setError(e)
            }
        } else if (kind == 6) {
            val holder: ComponentHolder = this.target as ComponentHolder
            val ids: List<String?> = this.argument as List<String?>
            // Kind 6 deletes every work_data row whose id appears in the list, using one statement
            // built for the list's size.
            val __db: RoomDatabase = (holder.delegate as WorkDatabaseAccess).lock as RoomDatabase
            __db.assertNotSuspendingTransaction()
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("DELETE FROM work_data WHERE id in (")
            val _inputSize: Int = ids.size
            // Appends one comma-separated "?" per id. For example, ids ["a", "b", null] produce
            // "DELETE FROM work_data WHERE id in (?,?,?)".
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
            // SQLite bind indices start at 1. A null entry is bound as NULL, which never equals a
            // stored id under IN, so it matches no row.
            var _argIndex: Int = 1
            for (_item: String? in ids) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, _item)
                }
                _argIndex++
            }
            // If the delete throws, setTransactionSuccessful is skipped, and endTransaction in the
            // finally block rolls the work back.
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } else if (kind == 7) {
            val holder: ComponentHolder = this.target as ComponentHolder
            val id: String? = this.argument as String?
            val access = holder.delegate as WorkDatabaseAccess
            val __db: RoomDatabase = access.lock as RoomDatabase
            __db.assertNotSuspendingTransaction()
            // Kind 7 reuses a shared precompiled statement with a single placeholder. Every
            // acquire must be paired with release, which the finally block does after ending the
            // transaction, even on failure.
            val _stmt: SharedSQLiteStatement = access.queue as WorkDataStatement
            val stmt: SupportSQLiteStatement = _stmt.acquire()
            if (id == null) {
                stmt.bindNull(1)
            } else {
                stmt.bindString(1, id)
            }
            __db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                _stmt.release(stmt)
            }
        } else if (kind == 8) {
            val context: Context? = this.target as Context?
            val intent: Intent? = this.argument as Intent?
            try {
                // Any exception from starting the activity is logged, not rethrown, so a bad
                // intent or context does not escape run.
                startActivitySafely(context, intent)
            } catch (e: Exception) {
                Logger.e("IntentUtils", "An error occurred whilst trying to start activity on Ui Thread", e)
            }
        } else if (kind == 9) {
            // Kind 9 fetches the app settings here, then posts a kind-10 DispatchRunnable carrying
            // them to the button's activity UI thread, because the tooltip work touches the view.
            val appId: String = this.argument as String
            val button: FacebookButtonBase = this.target as LoginButton
            val settings: FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(appId, false)
            (HiddenMembers.call(FacebookButtonBase::class.java, "getActivity", button) as Activity).runOnUiThread(DispatchRunnable(button, 10, settings))
        } else if (kind == 10) {
            val button: LoginButton = this.target as LoginButton
            val settings: FetchedAppSettings? = this.argument as FetchedAppSettings?
            if (!CrashReporter.isCrashing(button) && settings != null) {
                try {
                    if (settings.nuxEnabled) {
                        if (button.visibility == 0) {
                            HiddenMembers.call(LoginButton::class.java, "displayToolTip", button, settings.nuxContent)
                        }
                    }
                } catch (throwable: Throwable) {
                    CrashReporter.report(button, throwable)
                }
            }
        } else if (kind == 11) {
            LevelPlayNativeAd.e(this.target as LevelPlayNativeAd, this.argument as IronSourceError?)
        } else if (kind == 12) {
            val webView: WebView? = this.target as WebView?
            val command: JavascriptCommand? = this.argument as JavascriptCommand?
            webView?.stopLoading()
            // The current load is stopped first, then the command's script runs as a javascript:
            // URL. With a null webView the safe calls skip both steps, and the script expression
            // is not evaluated.
            webView?.loadUrl("javascript:" + command!!.script)
        } else if (kind == 13) {
            // Connects to the install referrer service through reflection.
            val client: RNInstallReferrerClient = this.target as RNInstallReferrerClient
            val context: Context? = this.argument as Context?
            try {
                // Kind 13 first calls the static newBuilder(context) and then build() to create
                // the client. Next it makes a dynamic proxy for the listener interface whose calls
                // go to ProxyInvocationHandler(client, 2). It stores both objects on the client
                // and then calls startConnection with the listener. Any reflective failure is
                // printed to stderr and swallowed.
                val builderClass: Class<*> = RNInstallReferrerClient.referrerClientClass
                val builder: Any? = builderClass.getMethod("newBuilder", Context::class.java).invoke(null, context)
                client.referrerClient = builder!!.javaClass.getMethod("build").invoke(builder)
                val listenerClass: Class<*> = RNInstallReferrerClient.stateListenerClass
                val classes: Array<Class<*>?> = arrayOf<Class<*>?>(listenerClass)
                val listener: Any = Proxy.newProxyInstance(listenerClass.getClassLoader(), classes, ProxyInvocationHandler(client, 2))
                client.stateListener = listener
                builderClass.getMethod("startConnection", listenerClass).invoke(client.referrerClient, listener)
            } catch (e: Exception) {
                System.err.println("RNInstallReferrerClient exception. getInstallReferrer will be unavailable: " + e.message)
                e.printStackTrace(System.err)
            }
        } else if (kind == 14) {
            (this.target as MessageReceiver).receive(this.argument as Message)
        } else if (kind == 15) {
            // Kind 15 passes the flag and the promise unchanged to the module's static i.
            val atomicBoolean: AtomicBoolean = this.target as AtomicBoolean
            val promise: Promise = this.argument as Promise
            ReactNativeFirebaseAnalyticsModule.i(atomicBoolean, promise)
        } else {
            // Reached for every kind outside 0 to 15. It calls MessageQueueThreadImpl's private
            // lambda by name with the future and the callable.
            val future: SimpleSettableFuture<*> = this.target as SimpleSettableFuture<*>
            val callable: Callable<*> = this.argument as Callable<*>
            HiddenMembers.call(MessageQueueThreadImpl::class.java, "callOnQueue\$lambda\$0", future, callable)
        }
    }

    public companion object {
        /**
         * JvmStatic lets Java callers use DispatchRunnable.startActivitySafely without going
         * through Companion.
         */
        @JvmStatic
        public fun startActivitySafely(context: Context?, intent: Intent?) {
            // The log line is written before the null check, so it appears even when intent is
            // null and nothing is started.
            com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns silently. A null context with a non-null intent throws
            // NullPointerException at the !!, which the kind-8 branch catches and logs.
            if (intent == null) {
                return
            }
            context!!.startActivity(intent)
        }
    }
}
