package app.bridge

import android.content.ComponentName
import android.content.Context
import android.database.sqlite.SQLiteException
import android.util.Log
import app.ads.loader.AppLog
import app.anim.AnimationLoader
import app.animation.InactivityCheckBackend
import app.audio.VolumeMonitor
import app.base.OwnerRef
import app.bitmap.BitmapReference
import app.callables.Cache
import app.concurrent.WorkerPool
import app.connection.ConnectionStatus
import app.dispatch.PendingAction
import app.drawable.AnimatedDrawable
import app.engagement.AppRegistry
import app.engagement.BackgroundEvent
import app.engagement.DelayedTask
import app.engagement.EngagementHandler
import app.engagement.EventLogger
import app.engagement.MeasurementConfigHolder
import app.engagement.MeasurementRunnable
import app.engagement.ServiceCallback
import app.engagement.ServiceRunnable
import app.engagement.ServiceTask
import app.engagement.StorageComponent
import app.engagement.UploadController
import app.engagement.UploadCoordinator
import app.engagement.UploadPrefs
import app.engagement.UploadRules
import app.engagement.UploadSession
import app.engagement.UploadTracker
import app.events.QueueEvent
import app.log.DebugLog
import app.player.FullScreenPlayerView
import app.queue.RequestQueue
import app.queued.EventTask
import app.reactpackage.FilterConfig
import app.request.OwnerRequest
import app.runnables.FloatRunnable
import app.startup.StartupParams
import app.store.SharedStore
import app.tasks.AppSettings
import app.tasks.ConsentFormLoader
import app.tasks.ConsentTask
import app.tasks.FormLoadListener
import app.wakelock.WakeLockHolder
import app.work.WorkEvent
import com.google.android.gms.internal.play_billing.a0_2
import com.google.android.ump.ConsentInformation
import java.lang.ref.WeakReference
import java.util.ArrayDeque

// Runs one of several small tasks on [target], chosen by [taskId].
class TaskRunnable(
    val target: Any,
    val taskId: Int,
) : Runnable {

    /**
     * The flag argument does not affect behaviour; this always selects task 12.
     */
    constructor(ownerRef: OwnerRef, flag: Boolean) : this(ownerRef, 12)

    override fun run() {
        when (taskId) {
            0 -> {
                val view = (target as com.google.android.material.textfield.TextInputLayout).c.g_2
                // jumpDrawablesToCurrentState skips the press animation that the synthetic click
                // would otherwise leave running.
                view.performClick()
                view.jumpDrawablesToCurrentState()
            }
            1 -> { (target as PendingAction).perform() }
            2 -> synchronized(target as InactivityCheckBackend) {
                val backend = target as InactivityCheckBackend
                // The scheduled flag is cleared first so that the branch below, or any other
                // caller, can schedule a new check.
                backend.inactivityCheckScheduled = false
                // The backend counts as idle only after more than 2000 ms without a draw;
                // otherwise the check is scheduled again.
                if (backend.clock.now() - backend.lastDrawnTimeMs > 2000L) {
                    val inactivityHandler = (target as InactivityCheckBackend).inactivityListener
                    if (inactivityHandler.isActive) {
                        (inactivityHandler.listener as AnimationLoader?)?.onStop()
                    } else {
                        inactivityHandler.deactivate()
                    }
                } else {
                    (target as InactivityCheckBackend).scheduleInactivityCheck()
                }
            }
            3 -> try {
                // The player view is held weakly so this repeating task does not keep it alive;
                // once it is collected, nothing is posted again and the loop ends.
                val ref = target as java.lang.ref.WeakReference<*>
                val fullScreenView = ref.get() as FullScreenPlayerView?
                if (fullScreenView != null) {
                    val window = fullScreenView.getWindow()
                    if (window != null) {
                        val player = fullScreenView.binding.playerView.player
                        if (player != null && player.isPlaying) {
                            window.addFlags(128)
                        } else {
                            window.clearFlags(128)
                        }
                    }
                    // This runnable re-posts itself every 200 ms, so keep-screen-on follows the
                    // play state. An exception before this line ends the loop because no further
                    // post is made.
                    fullScreenView.handler.postDelayed(this, 200L)
                }
            } catch (e: Exception) {
                AppLog.log("ExoPlayer Exception", "Failed to flag FLAG_KEEP_SCREEN_ON on fullscreen.")
                AppLog.log("ExoPlayer Exception", e.toString())
            }
            4 -> {
                val ctx = (target as SharedStore).context as android.content.Context
                // A value of -1 means no last-use time is stored, and in that case nothing is
                // cleared.
                var appSetIdLastValidUseTimeMillis: Long = -1L
                val appSetIdLastUseTimeMillis = SharedStore.prefs(ctx).getLong("app_set_id_last_used_time", -1L)
                if (appSetIdLastUseTimeMillis != -1L) {
                    appSetIdLastValidUseTimeMillis = appSetIdLastUseTimeMillis + 33696000000L
                }
                if (appSetIdLastValidUseTimeMillis != -1L && System.currentTimeMillis() > appSetIdLastValidUseTimeMillis) {
                    // Each removal is tried on its own. A failed commit is only logged and does
                    // not stop the second removal.
                    if (!SharedStore.prefs(ctx).edit().remove("app_set_id").commit()) {
                        val packageName = ctx.packageName ?: "null"
                        Log.e(
                            "AppSet",
                            if (packageName.length != 0) "Failed to clear app set ID generated for App ".concat(packageName)
                            else "Failed to clear app set ID generated for App "
                        )
                    }
                    if (!ctx.getSharedPreferences("app_set_id_storage", 0).edit()
                            .remove("app_set_id_last_used_time").commit()
                    ) {
                        val packageName2 = ctx.packageName ?: "null"
                        Log.e(
                            "AppSet",
                            if (packageName2.length != 0) "Failed to clear app set ID last used time for App ".concat(packageName2)
                            else "Failed to clear app set ID last used time for App "
                        )
                    }
                }
            }
            5 -> {
                val drawable = target as AnimatedDrawable
                // The pending frame callback is removed before redrawing, so no stale frame runs
                // after this.
                drawable.unscheduleSelf(drawable.frameTask)
                drawable.invalidateSelf()
            }
            6 -> {
                val error = AppSettings(4, "Web view timed out.")
                // getAndSet(null) hands the pending listener to one caller only, so the timeout
                // failure is reported at most once and never after another path has taken the
                // listener.
                val listener = (target as ConsentFormLoader).pendingListener.getAndSet(null) as FormLoadListener?
                listener?.onConsentFormLoadFailure(error.toError())
            }
            7 -> { (target as ConsentTask).execute() }
            8 -> { (target as ConsentInformation.OnConsentInfoUpdateSuccessListener).onConsentInfoUpdateSuccess() }
            9 -> {
                val monitor = target as VolumeMonitor
                val audioManager = monitor.audioManager
                val streamVolume = audioManager.getStreamVolume(3)
                val streamMaxVolume = audioManager.getStreamMaxVolume(3)
                // The level stays 0 when either reading is zero or negative, which avoids dividing
                // by zero; the ratio is capped at 1. For example, 5 of 15 gives about 0.33.
                var f = 0.0f
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    f = streamVolume.toFloat() / streamMaxVolume.toFloat()
                    if (f > 1.0f) f = 1.0f
                }
                // The pending flag is cleared before the new level is published, so a change
                // arriving now can schedule another read.
                monitor.pending.set(false)
                // Listeners are posted only when the stored level actually changes.
                if ((monitor.lastVolume.getAndSet(f) as Float) != f) {
                    monitor.handler.post(FloatRunnable(this, f, 3))
                }
            }
            10 -> {
                val filterConfig = target as FilterConfig
                // The broadcast is re-sent every 10 seconds until running is cleared; after that
                // the task stops re-posting itself.
                if (filterConfig.running) {
                    val intent = android.content.Intent("com.amazon.tv.networkmonitor.CONNECTIVITY_CHECK")
                    (filterConfig.context as android.content.Context).sendBroadcast(intent)
                    (filterConfig.handler as android.os.Handler).postDelayed(
                        filterConfig.checkTask as TaskRunnable,
                        10_000L,
                    )
                }
            }
            11 -> {
                val store = target as StorageComponent
                try {
                    val writableDatabase = store.getDatabase()
                    val contentValues = android.content.ContentValues()
                    contentValues.put("elapsed_time", 0L)
                    // A null where-clause resets elapsed_time on every row. SQLite errors are
                    // logged and not rethrown.
                    writableDatabase.update("raw_events", contentValues, null, null)
                } catch (e: SQLiteException) {
                    val logger = (store.host as AppRegistry).logger
                    AppRegistry.checkActive(logger)
                    logger.error.logValue(e, "Failed to remove elapsed times from raw events table")
                }
            }
            12 -> { ((target as OwnerRef).owner as UploadController).scheduleUpload() }
            13 -> {
                val client = (target as ServiceCallback).client
                val registry = client.host as AppRegistry
                // A disconnect is reported for the measurement service component, so the client
                // takes its normal disconnect path.
                client.onDisconnected(ComponentName(registry.context, "com.google.android.gms.measurement.AppMeasurementService"))
            }
            14 -> {
                val client = ((target as a0_2).c as ServiceCallback).client
                val scheduler = (client.host as AppRegistry).scheduler
                AppRegistry.checkActive(scheduler)
                // The reconnect work is posted to the scheduler instead of being run on the
                // calling thread.
                scheduler.post(ServiceRunnable(client, 0))
            }
            15 -> {
                val event = target as BackgroundEvent
                val handler = event.tracker.handler as EngagementHandler
                handler.checkOnWorkerThread()
                val registry: AppRegistry = handler.host as AppRegistry
                val logger: EventLogger = registry.logger
                val context: Context = registry.context
                AppRegistry.checkActive(logger)
                logger.info.log("Application going to the background")
                val prefs = registry.prefs
                AppRegistry.checkSetUp(prefs)
                // The backgrounded flag is written before the session end is recorded and the
                // service calls are queued.
                prefs.backgrounded.set(true)
                handler.checkOnWorkerThread()
                handler.inBackground = true
                val config = registry.config
                if (!config.skipsSessionEnd()) {
                    val elapsed = event.elapsedMillis
                    val clock = handler.sessionClock
                    clock.record(elapsed, false, false)
                    (clock.pendingTask as DelayedTask).cancel()
                }
                val timestamp = event.timestampMillis
                AppRegistry.checkActive(logger)
                logger.debug.logValue(timestamp, "Application backgrounded at: timestamp_millis")
                val registrar = registry.triggerRegistrar
                AppRegistry.checkStarted(registrar)
                registrar.checkOnWorkerThread()
                val registrarHost = registrar.host as AppRegistry
                registrar.checkInitialized()
                val client = registrarHost.getServiceClient()
                client.checkOnWorkerThread()
                client.checkInitialized()
                // Skipped when the remote service is older than version 242600.
                run block@{
                    if (client.usesRemoteService()) {
                        val utils = (client.host as AppRegistry).utils
                        AppRegistry.checkSetUp(utils)
                        // When the remote service is in use, the trigger call is skipped below
                        // version 242600; the batch-upload scheduling further down still runs.
                        if (utils.getGmsVersion() < 242600) {
                            return@block
                        }
                    }
                    val client2 = registrarHost.getServiceClient()
                    client2.checkOnWorkerThread()
                    client2.checkInitialized()
                    val callInfo = client2.buildCallInfo(true)
                    client2.enqueue(ServiceTask(client2, callInfo, 1))
                }
                if (config.isEnabled(
                        null,
                        MeasurementConfigHolder.sgtmBatchUpload
                    )
                ) {
                    val utils = registry.utils
                    AppRegistry.checkSetUp(utils)
                    // A package that matches the override key uses a fixed 1000 ms latency; all
                    // others use the configured value.
                    val latency = if (utils.matchesPackage(context.packageName, config.overrideKey)) {
                        1000L
                    } else {
                        config.getLong(context.packageName, MeasurementConfigHolder.sgtmUploadLatency).toLong()
                    }
                    AppRegistry.checkActive(logger)
                    logger.verbose.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis")
                    AppRegistry.checkPresent(registry.uploadScheduler)
                    registry.uploadScheduler.schedule(latency)
                }
            }
            16 -> {
                val controller = target as UploadController
                controller.getScheduler().checkOnWorkerThread()
                controller.rules = UploadRules(controller)
                val store = StorageComponent(controller)
                store.initialize()
                controller.store = store
                val source = controller.source
                val config = controller.getConfig()
                com.google.android.gms.common.internal.L_2.h(source)
                config.source = source
                val uploadPrefs = UploadPrefs(controller)
                uploadPrefs.initialize()
                controller.prefs = uploadPrefs
                val coordinator = UploadCoordinator(controller)
                coordinator.initialize()
                controller.coordinator = coordinator
                val tracker = UploadTracker(controller, 1)
                tracker.initialize()
                controller.tracker = tracker
                val session = UploadSession(controller)
                session.initialize()
                controller.session = session
                val ownerRef = OwnerRef(controller)
                controller.ownerRef = ownerRef
                val registeredCount = controller.registeredCount
                val expectedCount = controller.expectedCount
                // A mismatch is only logged, and initialization still finishes and marks the
                // controller initialized.
                if (registeredCount != expectedCount) {
                    controller.getLogger().error.logValues(controller.registeredCount, expectedCount, "Not all upload components initialized")
                }
                controller.initialized.set(true)
                controller.getLogger().verbose.log("UploadController is now fully initialized")
                controller.getScheduler().checkOnWorkerThread()
                val store1 = controller.store
                UploadController.checkComponent(store1)
                store1.cleanup()
                val store2 = controller.store
                UploadController.checkComponent(store2)
                store2.checkOnWorkerThread()
                store2.checkInitialized()
                if (store2.hasDatabase()) {
                    val maxAge = MeasurementConfigHolder.triggerUriMaxAge
                    // A max age of 0 turns stale-trigger cleanup off.
                    if (maxAge.get(null as Long?) as Long != 0L) {
                        val writableDatabase = store2.getDatabase()
                        val storeHost = (store2.host as AppRegistry)
                        // The absolute difference means rows timestamped too far in the future are
                        // deleted as well as old ones.
                        val delete = writableDatabase.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(
                                System.currentTimeMillis().toString(),
                                maxAge.get(null as Long?).toString()
                            )
                        )
                        if (delete > 0) {
                            val logger = storeHost.logger
                            AppRegistry.checkActive(logger)
                            logger.verbose.logValue(delete, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // The first-run time is written only once, while it is still 0.
                if (controller.prefs.firstRunTime.get() == 0L) {
                    val firstRunTime = controller.prefs.firstRunTime
                    firstRunTime.set(System.currentTimeMillis())
                }
                // The first upload is scheduled only after every component above is set up and the
                // cleanup has run.
                controller.scheduleUpload()
            }
            17 -> {
                val registry = (target as com.facebook.internal.e).b as AppRegistry
                AppRegistry.checkPresent(registry.uploadScheduler)
                registry.uploadScheduler.schedule(MeasurementConfigHolder.uploadDelay.get(null as Long?) as Long)
            }
            18 -> {
                val registry = target as AppRegistry
                val utils = registry.utils
                val registrar = registry.triggerRegistrar
                AppRegistry.checkSetUp(utils)
                utils.checkOnWorkerThread()
                // Only eligibility value 1 starts registration; any other value just logs a
                // warning.
                if (utils.getTriggerEligibility() == 1L) {
                    AppRegistry.checkStarted(registrar)
                    registrar.checkOnWorkerThread()
                    val callback = registrar.callback
                    // Any earlier callback is cancelled before a new registration thread starts.
                    callback?.cancel()
                    AppRegistry.checkStarted(registrar)
                    val thread = Thread(
                        MeasurementRunnable(
                            registrar,
                            3
                        )
                    )
                    thread.start()
                } else {
                    val logger = registry.logger
                    AppRegistry.checkActive(logger)
                    logger.warning.log("registerTrigger called but app not eligible")
                }
            }
            19 -> {
                val owner = (target as WorkEvent).owner
                val queue = owner.queue as RequestQueue
                val request = OwnerRequest(
                    owner
                )
                request.queue = queue
                (queue.pending as ArrayDeque<Any?>).add(request)
                // The new request starts at once only when the queue is idle; otherwise it waits
                // behind the active one.
                if (queue.active == null) queue.startNext()
            }
            20 -> {
                val wakeLock = target as WakeLockHolder
                synchronized(wakeLock.lock) {
                    // The lock is released once. If it is still held because of nested
                    // acquisitions, the count is forced to 1 and every hold is dropped, so the
                    // timeout always frees it.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", "${wakeLock.tag}".plus(" ** IS FORCE-RELEASED ON TIMEOUT **"))
                        wakeLock.release()
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1
                            wakeLock.releaseAll()
                        }
                    }
                }
            }
            21 -> {
                val view = target as com.facebook.ads.MediaView
                view.removeAllViews()
                view.mAdComponentViewApi = null
                // The media API is rebuilt from scratch after the views are cleared and the old
                // component reference is dropped.
                view.mMediaViewApi = com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory.makeLoader(view.mConstructorParams.getContext()).createMediaViewApi()
                view.attachAdComponentViewApi(view.mMediaViewApi)
                view.mMediaViewApi.initialize(view.mConstructorParams, view)
            }
            22 -> {
                val producer = target as com.facebook.imagepipeline.producers.M_2
                val snapshot = synchronized(producer) {
                    val ref = producer.g_2
                    val obs = producer.h
                    producer.g_2 = null
                    producer.i = false
                    Pair(ref, obs)
                }
                val ref = snapshot.first
                val obs = snapshot.second
                if (BitmapReference.isValid(ref)) {
                    try {
                        com.facebook.imagepipeline.producers.M_2.m(target as com.facebook.imagepipeline.producers.M_2, ref, obs)
                    } catch (th: Throwable) {
                        BitmapReference.closeSafely(ref)
                        throw th
                    }
                    ref.close()
                }
                val producer2 = target as com.facebook.imagepipeline.producers.M_2
                // The running flag is cleared under the same lock that q() reads. If q() reports
                // more work, this task is queued again on the producer's executor instead of
                // looping on this thread.
                val shouldRun = synchronized(producer2) {
                    producer2.j = false
                    producer2.q()
                }
                if (shouldRun) {
                    (producer2.k.d as java.util.concurrent.Executor).execute(TaskRunnable(producer2, 22))
                }
            }
            23 -> { (target as com.google.android.gms.common.api.internal.r_2).a() }
            24 -> {
                val r = target as Cache
                val weakReference = r.entry as com.google.android.gms.common.api.internal.r_2
                val name = weakReference.b.javaClass.name
                weakReference.b.disconnect(name.concat(" disconnecting because it was signed out."))
            }
            25 -> {
                val a2 = target as com.google.android.gms.common.api.internal.A_2
                a2.h.n(ConnectionStatus(4, null, null))
            }
            26 -> {
                val c = target as com.rnfs.b_2
                try {
                    // The completion callback runs on both success and failure; on failure the
                    // exception is stored first so the callback can see it.
                    com.rnfs.b_2.a(c, c.a, c.c)
                    c.a.h.a(c.c)
                } catch (e: Exception) {
                    c.c.d = e
                    c.a.h.a(c.c)
                }
            }
            27 -> {
                val b = target as com.rnfs.k
                try {
                    // As in task 26, the callback always runs, with the exception recorded
                    // beforehand on failure.
                    com.rnfs.k.a(b, b.a)
                    b.a.g.b(b.b)
                } catch (e: Exception) {
                    b.b.c = e
                    b.a.g.b(b.b)
                }
            }
            28 -> {
                val pool = target as WorkerPool
                val workerCount = pool.workerCount
                val str = "%s: worker finished; %d workers left"
                val name = pool.name
                val queue = pool.workQueue
                try {
                    // The pool's worker count is decremented whether the polled runnable returns
                    // or throws. A queue that is still non-empty then gets a fresh worker, so
                    // queued work is not stranded when one runnable fails.
                    val runnable = queue.poll() as Runnable?
                    if (runnable != null) {
                        runnable.run()
                    } else {
                        DebugLog.trace(name, WorkerPool::class.java, "%s: Worker has nothing to run")
                    }
                    val andDecrement = workerCount.getAndDecrement()
                    if (!queue.isEmpty()) {
                        pool.startWorker()
                    } else {
                        // getAndDecrement returns the count before the decrement, so the log
                        // subtracts one; with 3 workers before, it reports 2 left.
                        DebugLog.traceFormat(WorkerPool::class.java, str, name, andDecrement - 1)
                    }
                } catch (th3: Throwable) {
                    val andDecrement2 = workerCount.getAndDecrement()
                    if (!queue.isEmpty()) {
                        pool.startWorker()
                    } else {
                        DebugLog.traceFormat(WorkerPool::class.java, str, name, andDecrement2 - 1)
                    }
                    throw th3
                }
            }
            else -> {
                val owner = (target as QueueEvent).owner
                val store = owner.store as SharedStore
                val task = EventTask(
                    owner
                )
                task.store = store
                (store.queue as ArrayDeque<Any?>).add(task)
                // The new task starts at once only when nothing is active; otherwise it waits in
                // the queue.
                if (store.active == null) store.startNext()
            }
        }
    }

    constructor(controller: UploadController, params: StartupParams) : this(controller, 16)

    constructor(cache: Cache) : this(cache, 24)

    constructor(manager: com.google.android.gms.common.api.internal.A_2) : this(manager, 25)

    /**
     * The view is wrapped weakly here, which task 3 relies on to stop.
     */
    constructor(fullScreenPlayerView: FullScreenPlayerView) : this(WeakReference(fullScreenPlayerView), 3)
}
