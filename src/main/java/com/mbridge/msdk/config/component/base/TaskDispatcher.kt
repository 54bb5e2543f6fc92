/*
 * Implements many unrelated single-method callback interfaces in one class, and picks the
 * behaviour from the integer `type` given at construction. `obj` holds the target that each branch
 * casts to. Methods shared by several interfaces switch on `type`, while the others ignore it and
 * always cast `obj` to one fixed type. Many branches pass `obj` and the callback arguments,
 * through HiddenMembers, to private lambdas or members of library classes. A wrong pairing of
 * `type` and `obj` shows up only as a ClassCastException when the callback fires. The class keeps
 * no state of its own, but some branches write fields of the objects they receive.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(UnstableReactNativeAPI::class)

package com.mbridge.msdk.config.component.base

import android.app.Service
import android.util.Log
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.work.ListenableWorker

import app.notifee.core.ForegroundService
import app.notifee.core.Logger
import app.notifee.core.Notifee
import app.notifee.core.database.NotifeeCoreDatabase
import callbacks.ResolverCallbackWrapper
import com.google.common.util.concurrent.ListeningExecutorService
import notifications.TriggerResultCallback
import notifications.TriggerWorkFunction
import tasks.RepositoryCall
import app.notifee.core.c as WorkExecutors
import app.notifee.core.database.a as WorkDataRepository
import n.o.t.i.f.e.e.f as ContextHolder
import n.o.t.i.f.e.e.h as ChainingFuture
import app.notifee.core.Worker
import app.notifee.core.interfaces.MethodCallResult

import async.ContinuationHandle

import backend.UploadBackend

import com.facebook.react.common.annotations.UnstableReactNativeAPI
import com.facebook.react.devsupport.inspector.TracingState
import com.facebook.react.devsupport.inspector.TracingStateListener
import com.facebook.react.devsupport.perfmonitor.PerfMonitorUpdateListener
import com.facebook.react.runtime.ReactHostInspectorTarget
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.internal.ads.S1_2
import com.google.android.gms.tasks.OnSuccessListener
import com.mbridge.msdk.config.component.vc.VCCpt
import com.safedk.android.internal.partials.MintegralNetworkBridge
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource

import common.FocusHighlight

import com.google.gson.internal.UnsafeAllocator
import app.collections.Factory

import encoding.EncodingFailure

import focus.FreeFocusHelper

import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.util.HintUtils
import io.sentry.util.TracingUtils

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import json.JsonEncoderConfig
import json.JsonObjectWriter

import listeners.EventCallback

import persistence.EventStore

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.android.datatransport.runtime.time.Clock
import common.CursorRowCollector

import com.google.gson.internal.reflect.ReflectionHelper

import requests.LogBatch
import requests.LogResponse

import scheduling.EventUploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import app.util.HiddenMembers

import search.SearchController
import search.SearchPanel

import support.Logging

import sync.GuardedSection

import transport.RequestHolder

import views.ViewAction

// Routes every implemented callback to the handler chosen by [type].
class TaskDispatcher constructor(@JvmField val obj: Any?, @JvmField val type: Int) :
    com.mbridge.msdk.config.component.base.sub.c_2,
    com.mbridge.msdk.config.activity.backdispatcher.b_2, OnSuccessListener<Any?>, SearchView.OnCloseListener,
    AccessibilityViewCommand, GuardedSection<Any?>, ScopeCallback,
    HintUtils.SentryHintFallback, Scope.IWithPropagationContext, EventCallback,
    com.vungle.ads.internal.ui.view.b_2, TracingStateListener, MethodCallResult<Void>,
    CallbackToFutureAdapter.Resolver<ListenableWorker.Result>, Factory { override fun a() {
        // Ignores `type`. `obj` must be a VCCpt, and it is passed to that class's static g.
        VCCpt.g(obj as VCCpt)
    }

    override fun accept(context: PropagationContext) {
        // Ignores `type`. Runs the private lambda that TracingUtils built in startNewTrace, with
        // `obj` as the scope and the new propagation context as its argument.
        HiddenMembers.call(TracingUtils::class.java, "lambda\$startNewTrace\$0", obj as IScope, context)
    }

    override fun onClose(): Boolean {
        // Only type 4 is handled inline, with `obj` as a SearchPanel. Any other type falls through
        // to SearchController.handleClose and reports false, so the close is not marked as
        // handled.
        when(type) {
            4 -> {
                val panel: SearchPanel = this.obj as SearchPanel
                val closeListener: SearchView.OnCloseListener? = panel.closeListener
                // With no listener installed the result is false, so the panel reports the close
                // as handled only when its own listener returns true.
                val handled: Boolean = closeListener?.onClose() ?: false
                val freeFocusHelper: FreeFocusHelper = panel.focusHelper
                // The highlight is cleared only while the helper is active. Resetting `active`
                // afterwards stops a second close from clearing it again.
                if (freeFocusHelper.active) {
                    (freeFocusHelper.highlight as FocusHighlight).clear()
                    freeFocusHelper.active = false
                }
                return handled
            }
        }
        // This is the path for every type except 4. `obj` must be a SearchController.
        SearchController.handleClose(this.obj as SearchController)
        return false
    }

    /**
     * Ignores `type` and dispatches on the worker's "workType" input string. The returned string
     * serves as the future's debug description. For both known work types it is returned before
     * the completer is set, because the completer is set later by asynchronous callbacks.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
        val blocker = this.obj as Worker
        // The completer is stored on the worker before any branch runs, including the branches
        // that complete it at once.
        blocker.a = completer

        val workType = blocker.getInputData().getString("workType")
        // A missing key still completes the future, with success rather than failure, so the work
        // ends instead of staying pending.
        if (workType == null) {
            Logger.d("Worker", "received task with no input key type.")
            completer.set(ListenableWorker.Result.success())
            return "Worker.startWork operation cancelled - no input."
        }

        when (workType) {
            "app.notifee.core.BlockStateBroadcastReceiver.WORKER" -> {
                Logger.d("Worker", "received task with type $workType")

                val data = blocker.getInputData()

                Logger.v("BlockState", "starting background work");

                // type 5 looks up a channel, type 6 a channel group
                val blockedValue = data.keyValueMap["blocked"]
                // An absent or non-Boolean "blocked" value reads as false. An absent or non-Int
                // "type" value defaults to 4, which takes the immediate-completion path. For
                // example, input {type: 5, blocked: true} gives blockType 5 and blocked true.
                val blocked: Boolean = if (blockedValue is Boolean) blockedValue else false
                val typeValue = data.keyValueMap["type"]
                val blockType: Int = if (typeValue is Int) typeValue else 4

                // Both branches below go through this object: type 4 calls its a(null) directly,
                // and the other types hand it to the wrapper as the continuation.
                val future = androidx.media3.exoplayer.analytics.g(
                    completer, blockType, blocked
                )

                // type 4 completes at once, the others first fetch their channel or group
                if (blockType == 4) {
                    future.a(null)
                } else {
                    // The wrapper carries the completer, the code 2 and the object above. It is
                    // the callback given to the channel or channel-group lookup.
                    val wrapper = ResolverCallbackWrapper(
                        completer, 2, future
                    )
                    // If the input has no "channelOrGroupId" key this is null, and it is passed on
                    // unchanged.
                    val channelOrGroupId = data.getString("channelOrGroupId")
                    if (blockType == 5) {
                        Notifee.getInstance().getChannel(channelOrGroupId, wrapper)
                    } else if (blockType == 6) {
                        Notifee.getInstance().getChannelGroup(channelOrGroupId, wrapper)
                    } else {
                        // Reached for any block type other than 4, 5 or 6, for example 7. The
                        // error is logged and the work still completes with success.
                        Logger.e("BlockState", "unknown block state work type")
                        completer.set(ListenableWorker.Result.success())
                    }
                }
            }
            "app.notifee.core.NotificationManager.TRIGGER" -> {
                // The trigger pipeline has three stages. The stored record for `id` is read on the
                // database executor, TriggerWorkFunction transforms it on WorkExecutors.b, and
                // TriggerResultCallback completes the worker. Nothing here blocks.
                val data = blocker.getInputData()
                val id = data.getString("id")
                val repository = WorkDataRepository(ContextHolder.a)
                // The function gets the input data, the code 0 and the completer, so it has what
                // it needs to complete the work from inside the transform.
                val triggerFunction = TriggerWorkFunction(data, 0, completer)
                val databaseExecutor = NotifeeCoreDatabase.b
                val lookup = RepositoryCall(repository, 10, id)
                // load the stored work for this id, then pass it to the trigger function
                val future = (databaseExecutor as ListeningExecutorService).submit(lookup)
                // The lookup future is wrapped so that `a` can chain the transform onto it and
                // give back a new future.
                val chained = ChainingFuture(future)
                val executor = WorkExecutors.b
                val transformed = chained.a(triggerFunction, executor)
                val resultCallback = TriggerResultCallback(completer, data, id, 0)
                // Built by reflection from the nested class `a` of ChainingFuture's type, this
                // runner pairs the transformed future with the result callback.
                val callbackRunner = HiddenMembers.construct(HiddenMembers.type("n.o.t.i.f.e.e.h\$a"), transformed, resultCallback)
                // The listener is registered on the transformed future and runs on the same
                // executor. So the result callback sees the outcome only after both the lookup and
                // the transform have finished, whether they succeeded or failed.
                transformed.addListener(
                    HiddenMembers.construct(HiddenMembers.type("com.google.common.util.concurrent.Futures\$CallbackListener"), transformed, callbackRunner) as Runnable,
                    executor
                )
            }
            else -> {
                // Unknown work types also complete with success, and they return a separate
                // cancellation tag.
                Logger.d("Worker", "unknown work type received: $workType")
                completer.set(ListenableWorker.Result.success())
                return "Worker.startWork operation cancelled - unknown work type."
            }
        }
        return "Worker.startWork operation created successfully."
    }

    override fun create(): Any {
        // Type 28 runs a no-argument Constructor held in `obj`. Any other type treats `obj` as a
        // Class and allocates it through UnsafeAllocator.
        when(type) {
            28 -> {
                val constructor = obj as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The InvocationTargetException is unwrapped to its cause, so the thrown
                    // RuntimeException carries the exception the constructor itself raised.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e)
                }
            }
            else -> {
                val cls = obj as Class<*>
                try {
                    // The instance is allocated without running any constructor, so its fields
                    // start at their default values.
                    return UnsafeAllocator.INSTANCE.newInstance(cls)
                } catch (e: Exception) {
                    // Any failure here, including an allocator that is not available, is rethrown
                    // wrapped, with the class named in the message.
                    throw RuntimeException("Unable to create instance of " + cls
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e)
                }
            }
        }
    }

    override fun execute(): Any? {
        // Types 19, 20 and 21 work on an EventStore database, and every other type treats `obj` as
        // a WorkInitializer. Each path runs in its own transaction. endTransaction in `finally`
        // commits only if setTransactionSuccessful was reached, and rolls back otherwise.
        when(type) {
            19 -> {
                val eventStore = obj as EventStore
                // The builder starts with empty metrics. The row collector receives it together
                // with the map and fills both from each dropped-event row, and what tryWithCursor
                // returns becomes the report.
                val builder = ClientMetrics.newBuilder()
                builder.setWindow(null)
                builder.setLogSourceMetricsList(ArrayList())
                builder.setGlobalMetrics(null)
                builder.setAppNamespace("")
                val map = HashMap<Any?, Any?>()
                val database = HiddenMembers.call(EventStore::class.java, "getDb", eventStore) as SQLiteDatabase
                database.beginTransaction()
                val report = try {
                    val result = HiddenMembers.call(EventStore::class.java, "tryWithCursor",
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()),
                        HiddenMembers.proxy(CURSOR_FUNCTION, CursorRowCollector(eventStore, map, builder, 14))
                    ) as ClientMetrics
                    // Reached only if the query and the collector did not throw. Otherwise
                    // endTransaction rolls the transaction back and the exception propagates.
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return report
            }
            20 -> {
                val eventStore = obj as EventStore
                // The cutoff is the current wall-clock time minus the configured cleanup age. For
                // example, a time of 100,000,000 ms and an age of 86,400,000 ms give 13,600,000,
                // so only events older than that qualify.
                val cutoff = (HiddenMembers.get(EventStore::class.java, eventStore, "wallClock") as Clock).time - (HiddenMembers.call(HiddenMembers.type("com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig"), "getEventCleanUpAge", HiddenMembers.get(EventStore::class.java, eventStore, "config")) as Long)
                val database = HiddenMembers.call(EventStore::class.java, "getDb", eventStore) as SQLiteDatabase
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // The rows are counted per transport name, so each transport's loss is
                    // recorded as MESSAGE_TOO_OLD. The delete reuses the same args inside the same
                    // transaction, so the counts and the deleted rows cover the same events.
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            eventStore.recordLogEventDropped(count.toLong(), Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even if recording a drop
                        // throws.
                        cursor.close()
                    }
                    val deletedRows = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deletedRows
                } finally {
                    database.endTransaction()
                }
                // Returns the number of deleted rows.
                return deleted
            }
            21 -> {
                // In type 21 `obj` is an EventUploader, and the store comes from its
                // clientHealthMetricsStore field. Clearing the dropped-event rows and stamping
                // last_metrics_upload_ms either both commit or neither does.
                val eventStore = HiddenMembers.get(EventUploader::class.java, obj, "clientHealthMetricsStore") as EventStore
                val database = HiddenMembers.call(EventStore::class.java, "getDb", eventStore) as SQLiteDatabase
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current time is concatenated into the SQL as a numeric literal, with no
                    // bound parameter.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + (HiddenMembers.get(EventStore::class.java, eventStore, "wallClock") as Clock).time)
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
        }
        // The join keeps only transport contexts that have at least one stored event, and DISTINCT
        // lists each such context once however many events it has.
        val holder = obj as WorkInitializer
        val database = HiddenMembers.call(EventStore::class.java, "getDb", HiddenMembers.get(WorkInitializer::class.java, holder, "store")) as SQLiteDatabase
        database.beginTransaction()
        val list = try {
            val result = HiddenMembers.call(EventStore::class.java, "tryWithCursor",
                database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()),
                HiddenMembers.proxy(CURSOR_FUNCTION, com.google.firebase.messaging.h(13))
            ) as List<*>
            database.setTransactionSuccessful()
            result
        } finally {
            database.endTransaction()
        }
        // Scheduling happens after the transaction has ended, so no database lock is held while
        // each context is handed to the scheduler.
        for (routeContext in list) {
            (HiddenMembers.get(WorkInitializer::class.java, holder, "scheduler") as WorkScheduler).schedule(routeContext as TransportContext, 1, false)
        }
        return null
    }

    override fun onComplete(exception: Exception?, result: Void?) {
        // Type 25 completes a worker's future and uses the exception as shown below. Every other
        // type ignores both arguments and treats `obj` as a ForegroundService.
        when(type) {
            25 -> {
                val completer = obj as CallbackToFutureAdapter.Completer<ListenableWorker.Result>
                // Any exception marks the background work as failed. A null exception completes it
                // with ListenableWorker.Result.success().
                if (exception != null) {
                    Logger.e("BlockState", "background work failed with error: ", exception)
                    completer.set(ListenableWorker.Result.Failure())
                } else {
                    Logger.v("BlockState", "background work completed successfully")
                    completer.set(ListenableWorker.Result.success())
                }
            }
            else -> {
                val service: Service = obj as ForegroundService
                // Passing true also removes the service's notification. The static fields are then
                // reset to null and -1, whatever the outcome was.
                service.stopForeground(true)
                ForegroundService.a = null
                ForegroundService.b = -1
            }
        }
    }

    override fun onStateChanged(state: TracingState, z: Boolean) {
        // Ignores `type`. Runs the lambda that ReactHostInspectorTarget registered in
        // addPerfMonitorListener, with `obj` as the listener, the new state and the flag.
        HiddenMembers.call(ReactHostInspectorTarget::class.java, "addPerfMonitorListener\$lambda\$0", obj as PerfMonitorUpdateListener, state, z)
    }

    override fun onSuccess(result: Any?) {
        // Type 2 hands `obj`, as a ContinuationHandle, and the raw result to
        // AndroidAppSetIdDataSource.a. Every other type casts the result to a nullable
        // AppSetIdInfo, so a null result passes through.
        when(type) {
            2 -> {
                AndroidAppSetIdDataSource.a(obj as ContinuationHandle, result)
            }
            else -> {
                com.vungle.ads.internal.platform.c_2.a(obj as com.vungle.ads.internal.platform.c_2, result as AppSetIdInfo?)
            }
        }
    }

    override fun run(scope: IScope) {
        // Types 10 to 13 each run one specific library lambda with the scope. Every other type
        // treats `obj` as a PropagationContext.
        when(type) {
            10 -> {
                HiddenMembers.call(SentryGestureListener::class.java, "lambda\$stopTracing\$2", obj as SentryGestureListener, scope)
            }
            11 ->  {
                // For type 11 `obj` is an array of ITransaction, not a single transaction.
                HiddenMembers.call(SentryGestureListener::class.java, "lambda\$startTracing\$0", obj as Array<ITransaction>, scope)
            }
            12 ->  {
                HiddenMembers.call(BufferCaptureStrategy::class.java, "captureReplay\$lambda\$0", obj as BufferCaptureStrategy, scope)
            }
            13 ->  {
                HiddenMembers.call(SessionCaptureStrategy::class.java, "start\$lambda\$0", obj as SessionCaptureStrategy, scope)
            }
            else ->  {
                HiddenMembers.call(TracingUtils::class.java, "lambda\$setTrace\$3", obj as PropagationContext, scope)
            }
        }
    }

    /**
     * Ignores `type` and passes `obj` and both coordinates on unchanged.
     */
    override fun a(x: Float, y: Float) {
        com.vungle.ads.internal.ui.view.m.a(obj as com.vungle.ads.internal.ui.view.m, x, y)
    }

    override fun accept(hint: Any?, cls: Class<*>) {
        // Type 14 expects `obj` to be an ILogger. Every other type expects a
        // SentryNullableConsumer. Both pass on the hint and the class.
        when(type) {
            14 -> {
                HiddenMembers.call(HintUtils::class.java, "lambda\$runIfHasTypeLogIfNot\$3", obj as ILogger, hint, cls)
            }
            else -> {
                HiddenMembers.call(HintUtils::class.java, "lambda\$runIfDoesNotHaveType\$1", obj as HintUtils.SentryNullableConsumer<Any?>, hint, cls)
            }
        }
    }

    /**
     * Ignores `type`, with `obj` as the UploadBackend. Sends one batch as gzip-compressed JSON by
     * POST and reduces the outcome to a status code, an optional redirect URL and a wait time in
     * ms. Connection failures give 500, encoding or other IO failures while writing give 400, a
     * redirect returns its Location, and only a 200 response is parsed.
     */
    @Throws(IOException::class)
    fun postRequest(request: RequestHolder): S1_2 {
        val message: String
        val httpRequest: UploadBackend = this.obj as UploadBackend
        val url: URL = request.url as URL
        val tag: String = Logging.tag("CctTransportBackend")
        message = String.format("Making request to: %s", url)
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, message)
        }
        val openConnection: HttpURLConnection =
            url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        openConnection.setConnectTimeout(30000)
        openConnection.setReadTimeout(httpRequest.readTimeout)
        openConnection.setDoOutput(true)
        // Redirects are not followed here, so 301, 302 and 307 come back as the response code and
        // the code below reports their Location.
        openConnection.setInstanceFollowRedirects(false)
        openConnection.setRequestMethod("POST")
        openConnection.setRequestProperty(
            "User-Agent", String.format("datatransport/%s android/", "3.1.9")
        )
        // This header must match the GZIPOutputStream used for the body below.
        openConnection.setRequestProperty("Content-Encoding", "gzip")
        openConnection.setRequestProperty("Content-Type", "application/json")
        openConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key.
        val str: String? = request.apiKey as String?
        if (str != null) {
            openConnection.setRequestProperty("X-Goog-Api-Key", str)
        }
        try {
            // Getting the output stream is what opens the connection, so connect and host-lookup
            // failures surface inside this try. The nested `use` blocks close the gzip stream,
            // which writes its trailer, before the response code is read.
            MintegralNetworkBridge.urlConnectionGetOutputStream(openConnection).use { outputStream1 ->
                GZIPOutputStream(outputStream1).use { gZIPOutputStream ->
                    val body = request.body as LogBatch
                    val writer = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    val config = httpRequest.dataEncoder.config as JsonEncoderConfig
                    val jsonWriter = JsonObjectWriter(
                        writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    jsonWriter.add(body)
                    jsonWriter.finish()
                    // The buffered writer wraps the gzip stream and is never closed, so without
                    // this flush its buffered JSON would be lost when `use` closes the gzip
                    // stream.
                    jsonWriter.writer.flush()
                }
            }
        } catch (e22: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException. These
            // clauses must stay ahead of the IOException clause, or those failures would report
            // 400 instead of 500.
            Logging.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e22
            )
            return S1_2(500, null, 0L)
        } catch (unknownHost: UnknownHostException) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                unknownHost
            )
            return S1_2(500, null, 0L)
        } catch (encodingFailure: EncodingFailure) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                encodingFailure
            )
            return S1_2(400, null, 0L)
        } catch (ioException: IOException) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                ioException
            )
            return S1_2(400, null, 0L)
        }
        // Reading the response code is reached only after the whole body was written without
        // error.
        val responseCode: Int = MintegralNetworkBridge.httpUrlConnectionGetResponseCode(openConnection)
        val tag2: String = Logging.tag("CctTransportBackend")
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", responseCode))
        }
        Logging.debug(
            openConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s"
        )
        Logging.debug(
            openConnection.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )
        // Other 3xx codes, such as 303, fall to the next branch and return no URL.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return S1_2(responseCode, URL(openConnection.getHeaderField("Location")), 0L)
        } else if (responseCode != 200) {
            return S1_2(responseCode, null, 0L)
        }
        val inputStream = MintegralNetworkBridge.urlConnectionGetInputStream(openConnection)
        return inputStream.use { input ->
            val inputStream2: InputStream = if ("gzip" != openConnection.getHeaderField("Content-Encoding")) {
                input
            } else {
                GZIPInputStream(input)
            }
            inputStream2.use { decoded ->
                val j: Long = LogResponse.fromJson(BufferedReader(InputStreamReader(decoded))).nextRequestWaitMillis
                S1_2(responseCode, null, j)
            }
        }
    }

    override fun a(target: d, z: Boolean) {
        // Ignores `type` and passes `obj`, the target and the flag to a.c.
        a.c(obj as e, target, z)
    }

    override fun perform(v: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Ignores the view and the arguments, and returns the action's own result.
        return (obj as ViewAction).perform()
    }
}

// DataTransport's cursor function: the event store's own type for a step over a cursor.
private val CURSOR_FUNCTION = HiddenMembers.type("com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore\$Function")
