/*
 * Runs one of many unrelated background jobs, chosen by the integer kind, with its inputs held in
 * three untyped slots that run() casts to whatever that kind expects. The kinds cover analytics
 * work (event and user-property logging, queued upload bookkeeping, app instance id lookup),
 * consent and action callbacks, app-bar fling settling, an HTTP image download, future completion,
 * a purchase-flow timeout, lifecycle replay and a message-handled acknowledgement. Several kinds
 * reach private library members by name through HiddenMembers. The constructor and slot order used
 * to build an instance must match its kind, because a mismatch shows up only as a cast failure
 * when run() executes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.tasks

import com.google.android.material.appbar.AppBarLayout as LiftableBar
import android.widget.OverScroller
import app.util.HiddenMembers
import app.background.tasks.SessionHolder
import dev.hyo.openiap.OpenIapModule
import dev.hyo.openiap.OpenIapError.PurchaseFailed
import app.bridge.TaskRunnable as CallbackRunnable
import app.engagement.ActionCallable
import app.engagement.AppInfo
import app.engagement.BackoffState
import app.engagement.ConditionalProperty
import app.engagement.ConsentSignal
import app.engagement.AppSettings as DiagnosticLog
import app.engagement.EventConverter
import app.engagement.EventNames
import app.engagement.EventParcel
import dev.hyo.openiap.helpers.ActiveStoreListenerOwner
import app.engagement.JobFinisher
import app.engagement.UploadController as MeasurementEngine
import app.engagement.AppMeasurementContext as MeasurementRuntime
import app.engagement.MeasurementService
import app.engagement.QueuedBatch
import app.engagement.ServiceClient
import app.engagement.UploadResult
import app.engagement.UserProperty
import app.futures.FutureCompleter
import app.futures.FutureResolver
import app.futures.ResultFuture
import app.crash.CrashReporter
import app.jobs.JobServiceHelper
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.LifecycleFragment
import app.listeners.CallbackListener
import app.notification.NotificationData
import messaging.ProxyRequest
import messaging.ProxyRequestManager
import app.references.MethodReference
import app.results.ResultHolder
import app.results.ResultTransformer
import app.rules.EventContext
import timing.Timer as WallClock

import android.app.job.JobParameters
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.android.billingclient.api.BillingClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.F7_2
import com.google.android.gms.internal.measurement.G7_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.V7_2
import com.google.android.gms.internal.measurement.b_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.z7_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout
import com.google.android.ump.ConsentInformation

import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicReference

class BackgroundTask : Runnable {

    /**
     * Picks the branch of run(). Each value from 0 to 18 has its own case. Any other value falls
     * to the else branch, which reads secondary as notification data, primary as a Context and
     * tertiary as a CountDownLatch.
     */
    @JvmField
    val kind: Int
    /**
     * Payload slot with no fixed meaning, like the two below. Each kind assigns its own types:
     * kind 6 expects the measurement service in primary, the app info in secondary and the upload
     * result in tertiary, while kind 3 expects the event parcel in primary.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        // Stores each argument in the slot of the same name. The other constructors reorder their
        // arguments, so callers must know which slot their kind reads.
        this.kind = kind; this.primary = primary; this.secondary = secondary; this.tertiary = tertiary
    }

    /**
     * The first argument lands in tertiary, and primary and secondary follow it in that order.
     */
    constructor(tertiary: Any?, primary: Any?, secondary: Any?, flag: Boolean, kind: Int) {
        this.kind = kind; this.primary = primary; this.secondary = secondary; this.tertiary = tertiary
    }

    /**
     * The label is stored as primary and the first argument as tertiary, with kind passed before
     * secondary.
     */
    constructor(tertiary: Any?, label: String?, kind: Int, secondary: Any?) {
        this.kind = kind; this.secondary = secondary; this.primary = label; this.tertiary = tertiary
    }

    /**
     * Always builds kind 7. The reference becomes primary, so it is both the monitor held while
     * the instance id is fetched and the object notified when run() finishes.
     */
    constructor(service: ServiceClient, ref: AtomicReference<Any?>, listener: AppInfo) {
        this.kind = 7; this.primary = ref; this.secondary = listener; this.tertiary = service
    }

    /**
     * Always builds kind 12, which passes the context, label and listener on in that order unless
     * a crash is already being handled.
     */
    constructor(context: Context, label: String?, listener: com.facebook.applinks.a) {
        this.kind = 12; this.secondary = context; this.primary = label; this.tertiary = listener
    }

    /**
     * Only kind 16 has its own text, which shows the wrapped task from tertiary. Every other kind
     * uses the default Object text.
     */
    override fun toString(): String =
        if (kind != 16) super.toString() else ("propagating=[" + (tertiary as g5_2) + "]")

    /**
     * Opens the connection through the fetcher's private downloadFrom, stamps the fetch state's
     * private responseTime from the fetcher's monotonic clock, then hands the body stream to the
     * callback. An IOException from any of these steps goes to onFailure, while other exceptions
     * propagate out of run(). The finally block closes the stream and disconnects in every case,
     * so the callback must finish reading inside onResponse.
     */
    private fun downloadStream() {
        val fetcher = tertiary as com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher
        val producer = primary as com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher.HttpUrlConnectionNetworkFetchState
        val consumer = secondary as com.facebook.imagepipeline.producers.NetworkFetcher.Callback
        var stream: InputStream? = null
        var connection: HttpURLConnection? = null
        try {
            connection = HiddenMembers.call(
                com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher::class.java, "downloadFrom", fetcher, producer.uri, 5
            ) as HttpURLConnection?
            HiddenMembers.set(producer.javaClass, producer, "responseTime", (HiddenMembers.get(com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher::class.java, fetcher, "mMonotonicClock") as com.facebook.common.time.MonotonicClock).now())
            // When downloadFrom yields null, neither onResponse nor onFailure is called, so the
            // callback hears nothing for that request.
            if (connection != null) {
                stream = connection.inputStream
                consumer.onResponse(stream, -1)
            }
        } catch (e: IOException) {
            consumer.onFailure(e)
        } finally {
            // A failure to close is swallowed so that disconnect still runs and the earlier
            // outcome is not replaced by a close error.
            try { if (stream != null) stream.close() } catch (ignored: IOException) {}
            if (connection != null) connection.disconnect()
        }
    }

    /**
     * Passes the owner's updated result holder to target when the transform succeeds, and the
     * untouched source holder when it throws. Any Throwable counts as failure, and in that case
     * the owner's holder is left unchanged.
     */
    private fun transformAndComplete() {
        val owner = primary as SessionHolder
        val source = secondary as ResultHolder
        var result: Any? = source
        val target = tertiary as z7_2
        try {
            result = ResultTransformer.transform(source)
        } catch (e: Throwable) {
            target.o(source)
            return
        }
        // The owner's existing holder, not a new one, receives the transformed value, so other
        // readers of owner.resultHolder see it too.
        val holder = owner.resultHolder as ResultHolder
        holder.update(result)
        target.o(holder)
    }

    /**
     * Calls G7_2.b with the scope from G7_2.c() and the secondary context, runs the task, and in
     * finally calls G7_2.b again with the value the first call returned, even when the task
     * throws. A thrown Throwable goes to F7_2.a before being rethrown unchanged.
     */
    private fun runWithTrace() {
        if ((primary as kotlin.jvm.internal.K).a != null) throw ClassCastException()
        val context = secondary as V7_2
        val task = tertiary as g5_2
        val scope = G7_2.c()
        val previous = G7_2.b(scope, context)
        try { task.run() }
        catch (e1: Throwable) { F7_2.a(e1); throw e1 }
        finally { G7_2.b(scope, previous) }
    }

    /**
     * Runs the resolver against the target future, then completes the completer's own future with
     * null. A cancellation from the resolver cancels that future instead, and any other Exception
     * goes to completer.fail. The IllegalStateException for a failed complete(null) is raised
     * inside the same try, so it also reaches completer.fail. The one in the cancellation branch
     * is thrown from a catch block and leaves run().
     */
    private fun completeTask() {
        val completer = primary as FutureCompleter
        val future = completer.future as ResultFuture
        try {
            val resolver = secondary as FutureResolver
            val target = tertiary as ResultFuture
            resolver.resolve(target)
            if (!future.complete(null)) throw IllegalStateException("Cannot set the result of a completed task.")
        } catch (e: CancellationException) {
            if (!future.cancelFuture()) throw IllegalStateException("Cannot cancel a completed task.")
        } catch (e: Exception) { completer.fail(e) }
    }

    /**
     * Reports a PurchaseFailed error, through the module's private reconcilePurchaseFlowError, for
     * a purchase flow the billing client never answered. The pending snapshot is checked and
     * captured under connectionLifecycleLock, and that same lock object is handed to the
     * ActiveStoreListenerOwner built below.
     */
    private fun startPurchaseTimeout() {
        val store = primary as OpenIapModule
        val client = secondary as BillingClient
        val request = tertiary as Set<*>
        val flowType = HiddenMembers.type("dev.hyo.openiap.OpenIapModule\$PendingPurchaseSnapshot")
        val lock = HiddenMembers.get(OpenIapModule::class.java, store, "connectionLifecycleLock")!!
        // Only act if the pending flow still belongs to this client and request
        val current: Any = synchronized(lock) {
            val pending = HiddenMembers.get(OpenIapModule::class.java, store, "pendingPurchase")
            // Uses reference identity for client and requestedSkus. If a later launch stored a new
            // set with the same SKUs, the comparison fails and the timeout returns at the elvis
            // without touching the newer flow. A snapshot whose callback is already null is also
            // skipped.
            if (pending != null && HiddenMembers.get(flowType, pending, "client") === client && HiddenMembers.get(flowType, pending, "requestedSkus") === request && HiddenMembers.get(flowType, pending, "callback") != null) pending else null
        } ?: return
        // generation is read outside the lock from the snapshot already matched, so it stays tied
        // to that flow even if pendingPurchase changes afterwards.
        val startedAt = HiddenMembers.get(flowType, current, "generation") as Long
        val clientCallback = com.unity3d.ads.core.data.model.a(client, 14)
        // The snapshot matched under the lock, not a fresh read of pendingPurchase, is what gets
        // reconciled, together with the PurchaseFailed error, a fixed reason text and the
        // snapshot's launchStartedAtMillis.
        HiddenMembers.call(
            OpenIapModule::class.java, "reconcilePurchaseFlowError\$default", store, client,
            ActiveStoreListenerOwner(
                lock,
                MethodReference(0, store, OpenIapModule::class.java, "currentStoreConnection", "currentStoreConnection()Ldev/hyo/openiap/helpers/ActiveStoreConnection;", 0, 4),
                clientCallback, startedAt
            ),
            current,
            PurchaseFailed("Play did not report a result for the purchase flow"),
            "purchase flow timeout",
            HiddenMembers.get(flowType, current, "launchStartedAtMillis"),
            false, 64, null
        )
    }

    override fun run() {
        when (kind) {
            // Calls ensureStarted, then passes the event and the optional package name from
            // primary to logEventForPackage.
            4 -> {
                val service = tertiary as MeasurementService
                service.engine.ensureStarted()
                val event = secondary as EventParcel
                val nameStr = primary as String?
                service.engine.logEventForPackage(event, nameStr)
            }
            5 -> {
                val appInfo = secondary as AppInfo
                val service = tertiary as MeasurementService
                val engine = service.engine
                engine.ensureStarted()
                val property = primary as UserProperty
                // A property whose value() is null is removed by name rather than set. For
                // example, a property named "x" with a null value removes "x" for this app, while
                // any non-null value goes to setUserProperty.
                if (property.value() == null) engine.removeUserProperty(property.name, appInfo) else engine.setUserProperty(property, appInfo)
            }
            3 -> {
                val appInfo = secondary as AppInfo
                val service = tertiary as MeasurementService
                val engine = service.engine
                var event = primary as EventParcel
                // A _cmp event whose _cis source is "referrer broadcast" or "referrer API" is
                // renamed to _cmpx, keeping its params, origin, timestamp and duration, and
                // continues down the same path under the new name. A _cmp event with null params
                // or an empty bundle passes unchanged.
                if ("_cmp" == event.name) {
                    val params = event.params
                    if (params != null) {
                        val bundle = params.bundle
                        if (bundle.size() != 0) {
                            val source = bundle.getString("_cis")
                            if ("referrer broadcast" == source || "referrer API" == source) {
                                engine.getLogger().verbose.logValue(event.toString(), "Event has been filtered ")
                                event = EventParcel("_cmpx", params, event.origin, event.timestamp, event.duration)
                            }
                        }
                    }
                }
                val eventName = event.name
                val configStore = engine.configStore
                val converter = engine.eventConverter
                MeasurementEngine.checkComponent(configStore)
                val appId = appInfo.appId
                // The evaluator lookup is skipped for an empty appId, which sends the event
                // straight to processEvent through the else branch.
                val evaluator: U2_2? =
                    (if (TextUtils.isEmpty(appId)) null else configStore.evaluatorCache.get(appId)) as U2_2?
                if (evaluator != null) {
                    // applied only becomes true after context has been read and evaluator.a
                    // returned true, which is why context can be dereferenced with !! further
                    // down.
                    var context: EventContext? = null
                    var applied = false
                    try {
                        context = evaluator.c
                        MeasurementEngine.checkComponent(converter)
                        // The params are copied into a map and the name is translated through
                        // EventNames. A name with no translation is used as it is.
                        val map = EventConverter.toParamMap(true, event.params!!.copyBundle())
                        val translated = EventNames.translate(eventName, EventNames.sourceNames, EventNames.targetNames)
                        val s1 = translated ?: eventName
                        if (evaluator.a(b_2(s1, event.timestamp, map)))
                            applied = true
                    } catch (e: i3_2) {
                        engine.getLogger().error.logValues(appInfo.gmpAppId, eventName, "EES error. appId, eventName")
                    }
                    // When the evaluator has not applied, the original event is processed and the
                    // method returns, so none of the context's created events are logged.
                    if (!applied) {
                        engine.getLogger().debugLog.logValue(eventName, "EES was not applied to event")
                        engine.ensureStarted()
                        engine.processEvent(event, appInfo)
                        return
                    }
                    // Compares current with original using equals. Only a difference causes the
                    // converted current version to be processed instead of the event read from
                    // primary.
                    if ((context!!.current as b_2) != (context.original as b_2)) {
                        engine.getLogger().debugLog.logValue(eventName, "EES edited event")
                        MeasurementEngine.checkComponent(converter)
                        val edited = EventConverter.toEventParcel(context.current as b_2)
                        engine.ensureStarted()
                        engine.processEvent(edited, appInfo)
                    } else {
                        engine.ensureStarted()
                        engine.processEvent(event, appInfo)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val created = context.created as ArrayList<b_2>
                    // Each created event is converted and processed after the main event, in list
                    // order.
                    if (created.isNotEmpty()) {
                        for (createdEvent in created) {
                            engine.getLogger().debugLog.logValue(createdEvent.a, "EES logging created event")
                            MeasurementEngine.checkComponent(converter)
                            val parcel = EventConverter.toEventParcel(createdEvent)
                            engine.ensureStarted()
                            engine.processEvent(parcel, appInfo)
                        }
                    }
                } else {
                    engine.getLogger().debugLog.logValue(appInfo.appId, "EES not loaded for")
                    engine.ensureStarted()
                    engine.processEvent(event, appInfo)
                }
            }
            // Applies a client upload result to the queued batch it names, after reading the
            // upload_queue row by rowId. Status 1 deletes the batch and clears backoff for its
            // destination. Any other status increments the batch's retry count, and status 3 also
            // puts the destination into backoff.
            6 -> {
                val service = primary as MeasurementService
                val appInfo = secondary as AppInfo
                val result = tertiary as UploadResult
                val engine = service.engine
                engine.ensureStarted()
                val appId = appInfo.appId
                // appId must be non-null; checkNotNull throws before any database access.
                Preconditions.checkNotNull(appId)
                val backoff = engine.backoffByDestination
                // These calls require the worker thread, and ensureInitialized prepares the store
                // before the raw query below.
                engine.getScheduler().checkOnWorkerThread()
                engine.ensureStarted()
                val store = engine.store
                MeasurementEngine.checkComponent(store)
                val rowId = result.rowId
                val signalRowId = result.signalRowId
                store.checkOnWorkerThread()
                store.ensureInitialized()
                var batch: QueuedBatch? = null
                var cursor: Cursor? = null
                try {
                    // The rowId filter and limit "1" return at most one row. The column indices
                    // read below follow the order of this projection, so adding or moving a column
                    // means renumbering every get call.
                    cursor = store.getDatabase().query(
                        "upload_queue",
                        arrayOf(
                            "rowId", "app_id", "measurement_batch", "upload_uri",
                            "upload_headers", "upload_type", "retry_count",
                            "creation_timestamp", "associated_row_id", "last_upload_timestamp"
                        ),
                        "rowId=?",
                        arrayOf(java.lang.Long.toString(rowId)),
                        null, null, null, "1"
                    )
                    if (cursor!!.moveToFirst()) {
                        val app_id = cursor.getString(1)
                        Preconditions.checkNotNull(app_id)
                        val blob = cursor.getBlob(2)
                        val upload_uri = cursor.getString(3)
                        val upload_headers = cursor.getString(4)
                        val upload_type = cursor.getInt(5)
                        val retry_count = cursor.getInt(6)
                        val creation_timestamp = cursor.getLong(7)
                        val associated_row_id = cursor.getLong(8)
                        val last_upload_timestamp = cursor.getLong(9)
                        batch = store.toQueuedBatch(
                            app_id, rowId, blob, upload_uri, upload_headers,
                            upload_type, retry_count, creation_timestamp,
                            associated_row_id, last_upload_timestamp
                        )
                    }
                } catch (e2: SQLiteException) {
                    // A query failure is only logged. batch stays null, and the null check below
                    // ends processing with a warning.
                    val logger = (store.host as MeasurementRuntime).settings
                    MeasurementRuntime.requireAvailable(logger)
                    logger.error.logValues(rowId, e2, "Error to querying MeasurementBatch from upload_queue. rowId")
                } finally {
                    if (cursor != null) cursor.close()
                }
                // Also reached when no row matches the rowId, for instance after the batch was
                // already deleted by an earlier result.
                if (batch == null) {
                    engine.getLogger().warning.logValues(appId, rowId, "[sgtm] Queued batch doesn't exist. appId, rowId")
                    return
                }
                val destination = batch.destination
                val status = result.status
                // Status 1 clears the destination's backoff entry, if there is one, before
                // deleting the batch, so the next upload to that destination is not held back by
                // earlier failures.
                if (status == 1) {
                    if (backoff.containsKey(destination)) backoff.remove(destination)
                    val deleteStore = engine.store
                    MeasurementEngine.checkComponent(deleteStore)
                    val deletedRowId: Long = rowId
                    deleteStore.deleteBatch(deletedRowId)
                    engine.getLogger().debugLog.logValues(appId, deletedRowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId")
                    // A positive signalRowId names a companion row stored with upload_type 4. It
                    // is switched to upload_type 1 and restamped with the current time. Only a row
                    // matching rowid, app_id and type 4 together is changed, and a zero or
                    // negative id skips this step.
                    if (signalRowId > 0L) {
                        val signalStore = engine.store
                        MeasurementEngine.checkComponent(signalStore)
                        val runtime = signalStore.host as MeasurementRuntime
                        signalStore.checkOnWorkerThread()
                        signalStore.ensureInitialized()
                        val pendingRowId: Long = signalRowId
                        val values = ContentValues()
                        values.put("upload_type", Integer.valueOf(1))
                        val clock = runtime.clock
                        val logger = runtime.settings
                        clock.javaClass
                        values.put("creation_timestamp", System.currentTimeMillis())
                        try {
                            val rows = signalStore.getDatabase().update(
                                "upload_queue", values,
                                "rowid=? AND app_id=? AND upload_type=?",
                                arrayOf(java.lang.Long.toString(signalRowId), appId, Integer.toString(4))
                            )
                            // Zero changed rows (already switched or gone) or more than one only
                            // log a warning, and processing continues to scheduleUpload.
                            if (rows != 1) {
                                MeasurementRuntime.requireAvailable(logger)
                                logger.warning.logValues(appId, pendingRowId, "Google Signal pending batch not updated. appId, rowId")
                            }
                        } catch (e1: SQLiteException) {
                            MeasurementRuntime.requireAvailable(logger)
                            logger.error.logThree("Failed to update google Signal pending batch. appid, rowId", appId, signalRowId, e1)
                            // Unlike the query failure above, an update failure is rethrown after
                            // logging, so scheduleUpload is not reached and the exception leaves
                            // run().
                            throw e1
                        }
                        engine.getLogger().debugLog.logValues(appId, signalRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId")
                        engine.scheduleUpload()
                    }
                } else {
                    // A first failure creates a fresh BackoffState, and a later one bumps attempts
                    // and recomputes nextRetryAt. The logged seconds are integer-divided, so a
                    // nextRetryAt 45,900 ms ahead of now logs 45. Every status other than 1 then
                    // increments the retry count, so status 2, for example, retries without
                    // backoff.
                    if (status == 3) {
                        var state = backoff[destination] as BackoffState?
                        if (state == null) {
                            state = BackoffState(engine)
                            backoff[destination] = state
                        } else {
                            state.attempts++
                            state.nextRetryAt = state.computeNextRetryAt()
                        }
                        (engine.clock() as WallClock).javaClass
                        val now = System.currentTimeMillis()
                        val delay = state.nextRetryAt - now
                        engine.getLogger().debugLog.logThree("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, delay / 1000L)
                    }
                    val retryStore = engine.store
                    MeasurementEngine.checkComponent(retryStore)
                    val failedRowId: Long = result.rowId
                    retryStore.incrementRetryCount(failedRowId)
                    engine.getLogger().debugLog.logValues(appId, failedRowId, "[sgtm] increased batch retry count after failed client upload. appId, rowId")
                }
            }
            // Fetches the app instance id and delivers it to the c3_2 callback. The steps match
            // kind 7, but the result goes through the runtime's result dispatcher instead of an
            // AtomicReference.
            8 -> {
                val callback = secondary as c3_2
                val client = tertiary as ServiceClient
                val runtime = client.host as MeasurementRuntime
                var str: String? = null
                try {
                    val state = runtime.engagementSession
                    val logger = runtime.settings
                    MeasurementRuntime.requireAvailable(state)
                    // Without analytics storage consent no remote call is made. Both the
                    // identity's and the session's stored ids are cleared, and null is delivered.
                    if (!state.consentSettings().isGranted(ConsentSignal.ANALYTICS_STORAGE)) {
                        MeasurementRuntime.requireAvailable(logger)
                        logger.info.log("Analytics storage consent denied; will not get app instance id")
                        val identity = runtime.identity
                        MeasurementRuntime.requireAvailable(identity)
                        identity.appInstanceId.set(null)
                        MeasurementRuntime.requireAvailable(state)
                        state.cachedInstanceId.set(null)
                    } else {
                        // markActive runs after any successful remote call, even one that returned
                        // null, and a null id leaves the stored ids untouched. With no bound
                        // service the id stays null and only an error is logged.
                        val remote = client.getService()
                        if (remote != null) {
                            str = remote.getAppInstanceId(primary as AppInfo)
                            if (str != null) {
                                val identity = runtime.identity
                                MeasurementRuntime.requireAvailable(identity)
                                identity.appInstanceId.set(str)
                                MeasurementRuntime.requireAvailable(state)
                                state.cachedInstanceId.set(str)
                            }
                            client.markActive()
                        } else {
                            MeasurementRuntime.requireAvailable(logger)
                            logger.error.log("Failed to get app instance id")
                        }
                    }
                } catch (e1: RemoteException) {
                    val logger = (client.host as MeasurementRuntime).settings
                    MeasurementRuntime.requireAvailable(logger)
                    logger.error.logValue(e1, "Failed to get app instance id")
                } finally {
                    // The result is always delivered, also on failure
                    val dispatcher = (client.host as MeasurementRuntime).resultDispatcher
                    MeasurementRuntime.requireAvailable(dispatcher)
                    dispatcher.deliverInstanceId(str, callback)
                }
            }
            // The same lookup as kind 8, but the result is published into the AtomicReference held
            // in primary. The whole lookup runs while holding that reference's monitor. The notify
            // in finally is legal only because it is called on that same object, and it fires for
            // every outcome.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val resultRef = primary as AtomicReference<Any?>
                synchronized(resultRef) {
                    try {
                        val client = tertiary as ServiceClient
                        val runtime = client.host as MeasurementRuntime
                        val state = runtime.engagementSession
                        MeasurementRuntime.requireAvailable(state)
                        if (!state.consentSettings().isGranted(ConsentSignal.ANALYTICS_STORAGE)) {
                            val logger = runtime.settings
                            MeasurementRuntime.requireAvailable(logger)
                            logger.info.log("Analytics storage consent denied; will not get app instance id")
                            val identity = (client.host as MeasurementRuntime).identity
                            MeasurementRuntime.requireAvailable(identity)
                            identity.appInstanceId.set(null)
                            val clearedState = runtime.engagementSession
                            MeasurementRuntime.requireAvailable(clearedState)
                            clearedState.cachedInstanceId.set(null)
                            // On denial the reference is set to null. When the service is missing
                            // or the call throws, the reference keeps whatever it held before.
                            resultRef.set(null)
                        } else {
                            val remote = client.getService()
                            if (remote != null) {
                                // The remote result is written into the reference before being
                                // read back. A null id is therefore published as null, and the
                                // stored ids are left as they were.
                                resultRef.set(remote.getAppInstanceId(secondary as AppInfo))
                                val s = resultRef.get() as String?
                                if (s != null) {
                                    val identity = (client.host as MeasurementRuntime).identity
                                    MeasurementRuntime.requireAvailable(identity)
                                    identity.appInstanceId.set(s)
                                    val savedState = runtime.engagementSession
                                    MeasurementRuntime.requireAvailable(savedState)
                                    savedState.cachedInstanceId.set(s)
                                }
                                client.markActive()
                            } else {
                                val logger = runtime.settings
                                MeasurementRuntime.requireAvailable(logger)
                                logger.error.log("Failed to get app instance id")
                            }
                        }
                    } catch (e1: RemoteException) {
                        val logger = ((tertiary as ServiceClient).host as MeasurementRuntime).settings
                        MeasurementRuntime.requireAvailable(logger)
                        logger.error.logValue(e1, "Failed to get app instance id")
                    } finally {
                        // Wake the thread waiting on the reference
                        (primary as java.lang.Object).notify()
                    }
                }
            }
            // Forwards an upload result to the bound service. With no service the result is
            // dropped after an error log. A RemoteException is logged with the rowId and
            // swallowed, and markActive runs only on success.
            9 -> {
                val client = primary as ServiceClient
                val appInfo = secondary as AppInfo
                val result = tertiary as UploadResult
                val runtime = client.host as MeasurementRuntime
                val remote = client.getService()
                if (remote == null) {
                    val logger = runtime.settings
                    MeasurementRuntime.requireAvailable(logger)
                    logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.")
                } else {
                    try {
                        remote.updateUploadStatus(appInfo, result)
                        client.markActive()
                    } catch (e1: RemoteException) {
                        val logger = runtime.settings
                        MeasurementRuntime.requireAvailable(logger)
                        logger.error.logValues(result.rowId, e1, "[sgtm] Failed to update batch upload status, rowId, exception")
                    }
                }
            }
            // Posts the success listener to the main handler first, then calls formLoader.load()
            // directly. The load happens for every privacy-options status except NOT_REQUIRED.
            1 -> {
                val updater = primary as ConsentUpdater
                val listener = secondary as ConsentInformation.OnConsentInfoUpdateSuccessListener
                val status = tertiary as ConsentStatus
                updater.mainHandler.post(CallbackRunnable(listener, 8))
                if (status.privacyOptionsStatus != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED)
                    updater.formLoader.load()
            }
            // Handles one frame of an app-bar fling. While the header's private scroller still
            // reports an offset, it moves the header to currY and reposts this same instance for
            // the next animation frame, so the loop ends only when the scroller finishes. At the
            // end it snaps to a child if needed and, for lift-on-scroll bars, sets lifted from
            // shouldLift on the first scrolling child. A null child or scroller stops without
            // snapping.
            11 -> {
                val parent = primary as CoordinatorLayout
                val headerBehavior = tertiary as AppBarLayout.Behavior
                val headerType = HiddenMembers.type("com.google.android.material.appbar.HeaderBehavior")
                val child = secondary as View?
                if (child != null) {
                    val scroller = HiddenMembers.get(headerType, headerBehavior, "scroller") as OverScroller?
                    if (scroller != null) {
                        if (scroller.computeScrollOffset()) {
                            HiddenMembers.call(headerType, "setHeaderTopBottomOffset", headerBehavior, parent, child, scroller.currY)
                            child.postOnAnimation(this)
                        } else {
                            val behavior = headerBehavior
                            // The child must be an AppBarLayout here, and the cast fails for any
                            // other view.
                            val bar = child as LiftableBar
                            HiddenMembers.call(HiddenMembers.type("com.google.android.material.appbar.AppBarLayout\$BaseBehavior"), "snapToChildIfNeeded", behavior, parent, bar)
                            if (bar.isLiftOnScroll)
                                bar.setLifted(HiddenMembers.call(AppBarLayout::class.java, "shouldLift", bar, HiddenMembers.call(HiddenMembers.type("com.google.android.material.appbar.AppBarLayout\$BaseBehavior"), "findFirstScrollingChild", behavior, parent)) as Boolean)
                        }
                    }
                }
            }
            13 -> downloadStream()
            12 -> {
                // Skipped entirely while CrashReporter reports this instance as crashing. Any
                // Throwable from the call is reported instead of propagating.
                if (!CrashReporter.isCrashing(this)) {
                    try {
                        val context = secondary as Context
                        val listener = tertiary as com.facebook.applinks.a
                        val str = primary as String?
                        com.facebook.applinks.b_2.d(context, str, listener)
                    } catch (th: Throwable) {
                        CrashReporter.report(this, th)
                    }
                }
            }
            17 -> completeTask()
            10 -> {
                val helper = primary as JobServiceHelper
                val logger = secondary as DiagnosticLog
                val params = tertiary as JobParameters
                // Logs, then finishes the job with its original parameters. helper.service must
                // implement JobFinisher for the cast to succeed.
                logger.debugLog.log("AppMeasurementJobService processed last upload request.")
                (helper.service as JobFinisher).finishJob(params)
            }
            18 -> startPurchaseTimeout()
            2 -> {
                val appInfo = secondary as AppInfo
                val service = tertiary as MeasurementService
                val engine = service.engine
                engine.ensureStarted()
                val conditional = primary as ConditionalProperty
                // Follows the same pattern as kind 5, for conditional properties. A null value on
                // the nested user property removes the conditional property, and anything else
                // sets it.
                if (conditional.userProperty.value() == null) engine.removeConditionalProperty(conditional, appInfo) else engine.setConditionalProperty(conditional, appInfo)
            }
            16 -> runWithTrace()
            15 -> transformAndComplete()
            14 -> {
                val callback = secondary as LifecycleCallback
                val lifecycle = tertiary as LifecycleFragment
                // Replays lifecycle callbacks up to the stage recorded in the fragment's private
                // zzc. A stage above 0 gets onCreate with the saved bundle stored under the
                // primary key, and each further stage adds one call. Stage 3 yields onCreate,
                // onStart, onResume, and stage 0 yields none. A null zzd bundle passes null to
                // onCreate.
                val stage = HiddenMembers.get(lifecycle.javaClass, lifecycle, "zzc") as Int
                if (stage > 0) {
                    val saved = HiddenMembers.get(lifecycle.javaClass, lifecycle, "zzd") as Bundle?
                    callback.onCreate(saved?.getBundle(primary as String?))
                }
                if (stage >= 2) callback.onStart()
                if (stage >= 3) callback.onResume()
                if (stage >= 4) callback.onStop()
                if (stage >= 5) callback.onDestroy()
            }
            0 -> {
                // Dispatches a named action with JSON arguments to the handler array in tertiary.
                // An empty name or unparsable arguments only log and return, while empty arguments
                // become an empty object. The name is lowercased with the default locale, so "Foo"
                // arrives as "foo".
                val actionName = primary as String?
                if (TextUtils.isEmpty(actionName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name")
                    return
                }
                val array = secondary as String?
                val name = actionName!!.lowercase(Locale.getDefault())
                val obj: JSONObject
                if (TextUtils.isEmpty(array)) {
                    obj = JSONObject()
                } else {
                    try {
                        obj = JSONObject(array!!)
                    } catch (e1: JSONException) {
                        Log.d("UserMessagingPlatform", "Action[$name]: failed to parse args: $array")
                        return
                    }
                }
                val actions = tertiary as Array<ActionHandler>
                Log.d("UserMessagingPlatform", "Action[$name]: $obj")
                // Stop at the first handler that reports the action as handled
                for (action in actions) {
                    // Each handler runs on its own executor, but get() blocks this thread, so
                    // handlers are tried strictly one after another. A failure, an interrupt or a
                    // false result moves on to the next handler.
                    val task = FutureTask(ActionCallable(action, name, obj))
                    action.executor().execute(task)
                    try {
                        if (task.get() as Boolean) break
                    } catch (e1: ExecutionException) {
                        Log.d("UserMessagingPlatform", "Failed to run Action[$name]: ", e1.cause)
                    } catch (e1: InterruptedException) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[$name]: ", e1)
                    }
                }
            }
            else -> {
                // Acknowledges a message. The id comes from google.message_id, falling back to
                // message_id. Without an id the task is already complete with null. Otherwise a
                // proxy request carries the id, any product id and supports_message_handled set to
                // true. In both cases a CallbackListener built with the latch is attached to the
                // task.
                val notification = secondary as NotificationData
                val intent = notification.intent
                val str = intent.getStringExtra("google.message_id")
                val messageId = if (str == null) intent.getStringExtra("message_id") else str
                val task: Task<Void?>
                if (TextUtils.isEmpty(messageId)) {
                    task = Tasks.forResult(null)
                } else {
                    val bundle = Bundle()
                    val idIntent = notification.intent
                    val str2 = idIntent.getStringExtra("google.message_id")
                    bundle.putString("google.message_id", if (str2 == null) idIntent.getStringExtra("message_id") else str2)
                    val productIntent = notification.intent
                    // The product id is added only when the extra exists, so the 0 default of
                    // getIntExtra is never stored.
                    val num: Int? = if (productIntent.hasExtra("google.product_id"))
                        Integer.valueOf(productIntent.getIntExtra("google.product_id", 0)) else null
                    if (num != null) bundle.putInt("google.product_id", num.toInt())
                    val context = primary as Context
                    bundle.putBoolean("supports_message_handled", true)
                    val manager = ProxyRequestManager.getInstance(context)
                    val requestId: Int
                    // The request id is read and incremented under the manager's monitor, so two
                    // concurrent acknowledgements get distinct ids, such as 7 and 8, rather than 7
                    // twice.
                    synchronized(manager) {
                        requestId = manager.nextRequestId
                        manager.nextRequestId = requestId + 1
                    }
                    task = manager.submitRequest(ProxyRequest(requestId, 2, bundle, 0))
                }
                val latch = tertiary as CountDownLatch
                task.addOnCompleteListener(com.google.android.gms.common.internal.C_2.e, CallbackListener(latch, 26))
            }
        }
    }
}
