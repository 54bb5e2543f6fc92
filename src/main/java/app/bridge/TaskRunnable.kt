/*
 * Runs one of many unrelated jobs through a single Runnable: the integer taskId fixed at
 * construction picks a branch of run(), and target carries the object that branch casts and works
 * on. The secondary constructors pin the id for particular target types, so callers pass only the
 * object. Several branches reach private fields and methods of library classes by name through
 * HiddenMembers rather than through public calls. Some branches repost themselves or a fresh
 * TaskRunnable, such as screen-on polling, connectivity checks and postprocessing. Others wire up
 * upload components in a fixed order and then start an upload.
 */
package app.bridge

import android.content.ComponentName
import android.content.Context
import android.database.sqlite.SQLiteException
import android.media.AudioManager
import android.util.Log
import logging.AppLog
import app.util.HiddenMembers
import com.facebook.fresco.animation.backend.AnimationBackendDelegateWithInactivityCheck
import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend
import com.facebook.fresco.animation.bitmap.preparation.BitmapFramePreparationStrategy
import com.facebook.common.time.MonotonicClock
import app.audio.VolumeMonitor
import app.base.OwnerRef
import android.content.SharedPreferences
import com.facebook.common.references.CloseableReference
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.internal.BaseGmsClient
import com.facebook.common.executors.ConstrainedExecutorService
import java.util.concurrent.BlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import com.google.android.gms.common.ConnectionResult
import app.dispatch.PendingAction
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import app.engagement.AppMeasurementContext as AppRegistry
import app.engagement.BackgroundEvent
import app.engagement.ScheduledTask
import app.engagement.EngagementHandler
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
import com.facebook.common.logging.FLog
import app.player.FullScreenPlayerView
import app.queue.RequestQueue
import app.reactpackage.FilterConfig
import app.request.OwnerRequest
import app.runnables.FloatRunnable
import app.startup.StartupParams
import com.google.android.gms.internal.appset.zzl as SharedStore
import app.tasks.AppSettings
import app.tasks.ConsentFormLoader
import app.tasks.ConsentTask
import app.tasks.FormLoadListener
import com.google.android.gms.stats.WakeLock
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
     * Maps an OwnerRef to task 12, which asks the owning UploadController to schedule an upload;
     * the Boolean plays no part in the result.
     */
    constructor(ownerRef: OwnerRef, flag: Boolean) : this(ownerRef, 12)

    /**
     * Each branch casts target with `as`, so pairing a taskId with an object of the wrong type
     * throws ClassCastException when the task runs, not when it is built. Any id above 28 falls to
     * the else branch.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Reaches the end-icon view by reading two private fields in turn, endLayout on
                // the TextInputLayout and then endIconView on that layout, looking both up by
                // name.
                val endLayout = HiddenMembers.get(com.google.android.material.textfield.TextInputLayout::class.java, target, "endLayout")
                val view = HiddenMembers.get(HiddenMembers.type("com.google.android.material.textfield.EndCompoundLayout"), endLayout, "endIconView") as android.view.View
                // Clicking and then jumping drawables to their current state toggles the end icon
                // as a tap would, but skips the press or ripple animation.
                view.performClick()
                view.jumpDrawablesToCurrentState()
            }
            1 -> { (target as PendingAction).perform() }
            // Holds the delegate's monitor for the whole check, so the reset of the scheduled flag
            // and the decision that follows are not interleaved with other code that syncs on the
            // same object.
            2 -> synchronized(target as AnimationBackendDelegateWithInactivityCheck<*>) {
                val backend = target as AnimationBackendDelegateWithInactivityCheck<*>
                // Clears the scheduled flag first, so maybeScheduleInactivityCheck in the else
                // branch can queue a new check instead of treating one as still pending.
                HiddenMembers.set(AnimationBackendDelegateWithInactivityCheck::class.java, backend, "mInactivityCheckScheduled", false)
                val clock = HiddenMembers.get(AnimationBackendDelegateWithInactivityCheck::class.java, backend, "mMonotonicClock") as MonotonicClock
                // Measures idle time as the clock's now minus the last draw time. For example, now
                // 5000 and last drawn 2500 give 2500, which is above 2000, so frames are released.
                // A result of exactly 2000 reschedules the check instead.
                if (clock.now() - HiddenMembers.get(AnimationBackendDelegateWithInactivityCheck::class.java, backend, "mLastDrawnTimeMs") as Long > 2000L) {
                    val inactivityHandler = HiddenMembers.get(AnimationBackendDelegateWithInactivityCheck::class.java, target, "mInactivityListener") as BitmapAnimationBackend
                    // The listener is cast to BitmapAnimationBackend. With the new render
                    // implementation it stops the frame preparation strategy, which may be null,
                    // so nothing happens then. Otherwise it clears the backend.
                    if (HiddenMembers.get(BitmapAnimationBackend::class.java, inactivityHandler, "isNewRenderImplementation") as Boolean) {
                        (HiddenMembers.get(BitmapAnimationBackend::class.java, inactivityHandler, "bitmapFramePreparationStrategy") as BitmapFramePreparationStrategy?)?.onStop()
                    } else {
                        inactivityHandler.clear()
                    }
                } else {
                    // The animation was drawn recently, so another inactivity check is queued and
                    // the same test runs again later.
                    HiddenMembers.call(AnimationBackendDelegateWithInactivityCheck::class.java, "maybeScheduleInactivityCheck", target)
                }
            }
            // Any exception in this branch is logged and not rethrown. The 200 ms repost sits
            // inside the try, so a failure ends the polling loop.
            3 -> try {
                val ref = target as java.lang.ref.WeakReference<*>
                // The view is held through a WeakReference, so once it is collected get() returns
                // null, nothing is reposted, and polling stops on its own.
                val fullScreenView = ref.get() as FullScreenPlayerView?
                if (fullScreenView != null) {
                    val window = fullScreenView.getWindow()
                    if (window != null) {
                        val player = fullScreenView.binding.playerView.player
                        if (player != null && player.isPlaying) {
                            // Flag 128 is added while the player is playing and cleared otherwise.
                            // A null player counts as not playing, so the screen is then allowed
                            // to turn off.
                            window.addFlags(128)
                        } else {
                            window.clearFlags(128)
                        }
                    }
                    // Reposts this same instance every 200 ms, so the flag follows play and pause
                    // changes. Polling lasts as long as the view is reachable.
                    fullScreenView.handler.postDelayed(this, 200L)
                }
            } catch (e: Exception) {
                AppLog.error("ExoPlayer Exception", "Failed to flag FLAG_KEEP_SCREEN_ON on fullscreen.")
                AppLog.error("ExoPlayer Exception", e.toString())
            }
            4 -> {
                // Gets a Context from the target through the member zzb. The SharedPreferences
                // used below come from zzf applied to that context.
                val ctx = HiddenMembers.call(SharedStore::class.java, "zzb", target) as android.content.Context
                // -1 is the sentinel for no recorded use. It is kept when the last-used time is
                // missing, and then nothing is removed.
                var appSetIdLastValidUseTimeMillis: Long = -1L
                val appSetIdLastUseTimeMillis = (HiddenMembers.call(SharedStore::class.java, "zzf", ctx) as SharedPreferences).getLong("app_set_id_last_used_time", -1L)
                if (appSetIdLastUseTimeMillis != -1L) {
                    // The expiry time is the last use plus 33696000000 ms. For example, a last use
                    // of 1000 gives an expiry of 33696001000. Only a current time later than that
                    // clears the stored ID.
                    appSetIdLastValidUseTimeMillis = appSetIdLastUseTimeMillis + 33696000000L
                }
                if (appSetIdLastValidUseTimeMillis != -1L && System.currentTimeMillis() > appSetIdLastValidUseTimeMillis) {
                    // Removes app_set_id with a synchronous commit and logs only when the commit
                    // reports failure. The timestamp removal below runs either way.
                    if (!(HiddenMembers.call(SharedStore::class.java, "zzf", ctx) as SharedPreferences).edit().remove("app_set_id").commit()) {
                        val packageName = ctx.packageName ?: "null"
                        Log.e(
                            "AppSet",
                            if (packageName.length != 0) "Failed to clear app set ID generated for App " + packageName
                            else "Failed to clear app set ID generated for App "
                        )
                    }
                    // The last-used time is removed from the app_set_id_storage preferences opened
                    // directly here, which are not the preferences the ID was removed from.
                    if (!ctx.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit()
                            .remove("app_set_id_last_used_time").commit()
                    ) {
                        val packageName2 = ctx.packageName ?: "null"
                        Log.e(
                            "AppSet",
                            if (packageName2.length != 0) "Failed to clear app set ID last used time for App " + packageName2
                            else "Failed to clear app set ID last used time for App "
                        )
                    }
                }
            }
            5 -> {
                // Unschedules the drawable's pending invalidate runnable before invalidating at
                // once, so only this immediate redraw happens and no delayed one follows.
                val drawable = target as AnimatedDrawable2
                drawable.unscheduleSelf(HiddenMembers.get(AnimatedDrawable2::class.java, drawable, "invalidateRunnable") as Runnable)
                drawable.invalidateSelf()
            }
            6 -> {
                val error = AppSettings(4, "Web view timed out.")
                // getAndSet(null) takes the listener and clears it in one atomic step, so the
                // timeout failure is delivered at most once. If another path has already taken the
                // listener, nothing is reported.
                val listener = (target as ConsentFormLoader).pendingListener.getAndSet(null) as FormLoadListener?
                listener?.onConsentFormLoadFailure(error.toError())
            }
            7 -> { (target as ConsentTask).execute() }
            8 -> { (target as ConsentInformation.OnConsentInfoUpdateSuccessListener).onConsentInfoUpdateSuccess() }
            9 -> {
                // Turns the music-stream volume into a fraction from 0 to 1 and posts it only when
                // it differs from the last value seen.
                val monitor = target as VolumeMonitor
                val audioManager = monitor.audioManager
                val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                var f = 0.0f
                // A max of 0 or a volume of 0 leaves f at 0, which avoids dividing by zero. For
                // example, volume 7 of max 15 gives about 0.467, and a reading above max is capped
                // at 1.
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    f = streamVolume.toFloat() / streamMaxVolume.toFloat()
                    if (f > 1.0f) f = 1.0f
                }
                // The pending flag is reset before the comparison, so a volume change arriving
                // while this runs can queue a fresh check.
                monitor.pending.set(false)
                // getAndSet stores the new fraction and returns the old one. A FloatRunnable is
                // posted to the monitor's handler only on a change, so repeated identical readings
                // post nothing.
                if ((monitor.lastVolume.getAndSet(f) as Float) != f) {
                    monitor.handler.post(FloatRunnable(this, f, 3))
                }
            }
            10 -> {
                val filterConfig = target as FilterConfig
                // While the filter config is running, this sends a connectivity-check broadcast
                // and reposts the config's own checkTask every 10 s. Once running is false the
                // cycle ends at the next tick.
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
                    // An update with null where-clause and null arguments sets elapsed_time to 0
                    // on every row of raw_events.
                    contentValues.put("elapsed_time", 0L)
                    writableDatabase.update("raw_events", contentValues, null, null)
                } catch (e: SQLiteException) {
                    // A database failure is logged through the registry's settings logger and not
                    // rethrown. requireAvailable runs before the logger is used.
                    val logger = (store.host as AppRegistry).settings
                    AppRegistry.requireAvailable(logger)
                    logger.error.logValue(e, "Failed to remove elapsed times from raw events table")
                }
            }
            12 -> { ((target as OwnerRef).owner as UploadController).scheduleUpload() }
            13 -> {
                val client = (target as ServiceCallback).client
                val registry = client.host as AppRegistry
                // Reports a disconnect for the named measurement service component, built from the
                // registry's context.
                client.onDisconnected(ComponentName(registry.context, "com.google.android.gms.measurement.AppMeasurementService"))
            }
            14 -> {
                // The client is reached through a ServiceCallback held in the target's field c. A
                // ServiceRunnable with id 0 is then posted on the registry's scheduler.
                val client = ((target as a0_2).c as ServiceCallback).client
                val scheduler = (client.host as AppRegistry).scheduler
                AppRegistry.requireAvailable(scheduler)
                scheduler.post(ServiceRunnable(client, 0))
            }
            15 -> {
                val event = target as BackgroundEvent
                // Handles the app going to the background. It marks the session as backgrounded,
                // may record engagement, may enqueue a service call, and may schedule a batch
                // upload, checking that each component is available or started before using it.
                val handler = event.tracker.owner as EngagementHandler
                handler.checkOnWorkerThread()
                val registry: AppRegistry = handler.host as AppRegistry
                val logger = registry.settings
                val context: Context = registry.context
                AppRegistry.requireAvailable(logger)
                logger.info.log("Application going to the background")
                val prefs = registry.engagementSession
                AppRegistry.requireAvailable(prefs)
                // The backgrounded flag is set in the engagement session before the handler's
                // inBackground flag. Both are set on the worker thread, which checkOnWorkerThread
                // checks first.
                prefs.backgrounded.set(true)
                handler.checkOnWorkerThread()
                handler.inBackground = true
                val config = registry.config
                // Unless the config skips session end, the event's elapsed time is recorded as
                // engagement and the tracker's scheduled task is cancelled, so no later timer
                // records it again.
                if (!config.skipsSessionEnd()) {
                    val elapsed = event.elapsedMillis
                    val clock = handler.tracker
                    clock.recordEngagement(elapsed, false, false)
                    (clock.scheduler as ScheduledTask).cancel()
                }
                val timestamp = event.timestampMillis
                AppRegistry.requireAvailable(logger)
                logger.debugLog.logValue(timestamp, "Application backgrounded at: timestamp_millis")
                val registrar = registry.triggerRegistrar
                AppRegistry.requireStarted(registrar)
                registrar.checkOnWorkerThread()
                val registrarHost = registrar.host as AppRegistry
                // The registrar and its service client are both checked for the worker thread and
                // started before the service call below is built.
                registrar.ensureStarted()
                val client = registrarHost.getServiceClient()
                client.checkOnWorkerThread()
                client.ensureStarted()
                // Skipped when the remote service is older than version 242600.
                run block@{
                    if (client.usesRemoteService()) {
                        val utils = (client.host as AppRegistry).utils
                        AppRegistry.ensureInitialized(utils)
                        if (utils.getGmsVersion() < 242600) {
                            return@block
                        }
                    }
                    // A fresh client is fetched from the registrar's host and started again before
                    // the call info is built. The ServiceTask with id 1 is then enqueued on that
                    // client.
                    val client2 = registrarHost.getServiceClient()
                    client2.checkOnWorkerThread()
                    client2.ensureStarted()
                    val callInfo = client2.buildCallInfo(true)
                    client2.enqueue(ServiceTask(client2, callInfo, 1))
                }
                // Batch upload scheduling happens only when the sgtmBatchUpload flag is enabled.
                // The config is queried with a null package.
                if (config.isEnabled(
                        null,
                        MeasurementConfigHolder.sgtmBatchUpload
                    )
                ) {
                    val utils = registry.utils
                    AppRegistry.ensureInitialized(utils)
                    // A package that matches the config's override key gets a fixed 1000 ms
                    // latency. Every other package gets the sgtmUploadLatency value configured for
                    // its own package name.
                    val latency = if (utils.matchesPackage(context.packageName, config.overrideKey)) {
                        1000L
                    } else {
                        config.getLong(context.packageName, MeasurementConfigHolder.sgtmUploadLatency).toLong()
                    }
                    AppRegistry.requireAvailable(logger)
                    logger.verbose.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis")
                    AppRegistry.requireAvailable(registry.uploadScheduler)
                    registry.uploadScheduler.schedule(latency)
                }
            }
            // Builds the controller's components in order, storing each on the controller as it is
            // created: rules, store, prefs, coordinator, tracker, session and ownerRef. Each one
            // except the rules and ownerRef is initialized before it is stored, and the source is
            // checked for null before it is set on the config. After that the controller is marked
            // initialized, the stored data is cleaned up, and an upload is scheduled.
            16 -> {
                val controller = target as UploadController
                controller.getScheduler().checkOnWorkerThread()
                controller.rules = UploadRules(controller)
                val store = StorageComponent(controller)
                store.initialize()
                controller.store = store
                val source = controller.source
                val config = controller.getConfig()
                com.google.android.gms.common.internal.Preconditions.checkNotNull(source)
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
                // A mismatch between registered and expected components is only logged as an
                // error. Initialization still goes on and the initialized flag is still set.
                if (registeredCount != expectedCount) {
                    controller.getLogger().error.logValues(controller.registeredCount, expectedCount, "Not all upload components initialized")
                }
                controller.initialized.set(true)
                controller.getLogger().verbose.log("UploadController is now fully initialized")
                controller.getScheduler().checkOnWorkerThread()
                val store1 = controller.store
                UploadController.checkComponent(store1)
                // The store is flushed, then checked for the worker thread and initialized, before
                // stale trigger URIs are removed below.
                store1.flush()
                val store2 = controller.store
                UploadController.checkComponent(store2)
                store2.checkOnWorkerThread()
                store2.ensureInitialized()
                if (store2.hasDatabase()) {
                    val maxAge = MeasurementConfigHolder.triggerUriMaxAge
                    // A max age of 0 turns off pruning. The value is read from the flag with a
                    // null default and cast to Long.
                    if (maxAge.get(null as Long?) as Long != 0L) {
                        val writableDatabase = store2.getDatabase()
                        val storeHost = (store2.host as AppRegistry)
                        // Deletes rows whose timestamp is further from now than the max age, in
                        // either direction. For example, with now 10000 and max age 3000, a
                        // timestamp of 6000 differs by 4000 and is deleted, while 8000 is kept.
                        val delete = writableDatabase.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(
                                System.currentTimeMillis().toString(),
                                maxAge.get(null as Long?).toString()
                            )
                        )
                        // Logs only when at least one row was deleted.
                        if (delete > 0) {
                            val logger = storeHost.settings
                            AppRegistry.requireAvailable(logger)
                            logger.verbose.logValue(delete, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // The first-run time is written only when it is still 0, so later runs keep the
                // original value.
                if (controller.prefs.firstRunTime.get() == 0L) {
                    val firstRunTime = controller.prefs.firstRunTime
                    firstRunTime.set(System.currentTimeMillis())
                }
                // The upload is scheduled last, after every component exists and the initialized
                // flag is true.
                controller.scheduleUpload()
            }
            17 -> {
                // Reads the registry from field b of the target and schedules an upload after the
                // delay read from uploadDelay.
                val registry = (target as com.facebook.internal.e).b as AppRegistry
                AppRegistry.requireAvailable(registry.uploadScheduler)
                registry.uploadScheduler.schedule(MeasurementConfigHolder.uploadDelay.get(null as Long?) as Long)
            }
            18 -> {
                val registry = target as AppRegistry
                val utils = registry.utils
                val registrar = registry.triggerRegistrar
                AppRegistry.ensureInitialized(utils)
                utils.checkOnWorkerThread()
                // Only a trigger eligibility of exactly 1 starts registration. Any other value
                // logs a warning and does nothing more.
                if (utils.getTriggerEligibility() == 1L) {
                    AppRegistry.requireStarted(registrar)
                    registrar.checkOnWorkerThread()
                    val callback = registrar.callback
                    // Any existing registrar callback is cancelled before a MeasurementRunnable
                    // with id 3 starts on a new thread, which is a plain Thread and not the worker
                    // thread.
                    callback?.cancel()
                    AppRegistry.requireStarted(registrar)
                    val thread = Thread(
                        MeasurementRunnable(
                            registrar,
                            3
                        )
                    )
                    thread.start()
                } else {
                    val logger = registry.settings
                    AppRegistry.requireAvailable(logger)
                    logger.warning.log("registerTrigger called but app not eligible")
                }
            }
            19 -> {
                // Queues an OwnerRequest for the event's owner on its RequestQueue. startNext is
                // called only when no request is active, so a busy queue picks up this request
                // later.
                val owner = (target as WorkEvent).owner
                val queue = owner.queue as RequestQueue
                val request = OwnerRequest(
                    owner
                )
                request.queue = queue
                (queue.pending as ArrayDeque<Any?>).add(request)
                if (queue.active == null) queue.startNext()
            }
            20 -> {
                val wakeLock = target as WakeLock
                // Holds the lock object read from zzf, so the held check and the release steps
                // below cannot be interleaved with other code that syncs on it.
                synchronized(HiddenMembers.get(WakeLock::class.java, wakeLock, "zzf")!!) {
                    if (wakeLock.isHeld()) {
                        // Runs only if the wake lock is still held when the timeout fires. The log
                        // line puts the value read from zzp before the force-release text.
                        Log.e("WakeLock", "${HiddenMembers.get(WakeLock::class.java, wakeLock, "zzp")}".plus(" ** IS FORCE-RELEASED ON TIMEOUT **"))
                        HiddenMembers.call(WakeLock::class.java, "zzc", wakeLock)
                        // A lock still held after the zzc call gets zzh set to 1 and then a zzd
                        // call with 0. A lock already released is left alone.
                        if (wakeLock.isHeld()) {
                            HiddenMembers.set(WakeLock::class.java, wakeLock, "zzh", 1)
                            HiddenMembers.call(WakeLock::class.java, "zzd", wakeLock, 0)
                        }
                    }
                }
            }
            21 -> {
                val view = target as com.facebook.ads.MediaView
                // Rebuilds the media view: it removes the children and clears the old component
                // API, then creates a new media API through the dynamic loader with the saved
                // constructor context. That API is attached before it is initialized with the same
                // constructor params.
                view.removeAllViews()
                view.mAdComponentViewApi = null
                view.mMediaViewApi = com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory.makeLoader(view.mConstructorParams.getContext()).createMediaViewApi()
                view.attachAdComponentViewApi(view.mMediaViewApi)
                view.mMediaViewApi.initialize(view.mConstructorParams, view)
            }
            22 -> {
                val consumerType = HiddenMembers.type("com.facebook.imagepipeline.producers.PostprocessorProducer\$PostprocessorConsumer")
                val producer = target
                // Under the consumer's lock, takes the pending source image and status, then
                // clears mSourceImageRef and mIsDirty. From here this task owns the taken
                // reference, and a newer image can be stored while it works.
                val snapshot = synchronized(producer) {
                    val ref = HiddenMembers.get(consumerType, producer, "mSourceImageRef") as CloseableReference<*>?
                    val obs = HiddenMembers.get(consumerType, producer, "mStatus")
                    HiddenMembers.set(consumerType, producer, "mSourceImageRef", null)
                    HiddenMembers.set(consumerType, producer, "mIsDirty", false)
                    Pair(ref, obs)
                }
                val ref = snapshot.first
                val obs = snapshot.second
                // Postprocessing runs outside the lock and only for a valid reference; a null or
                // closed one is skipped. If it throws, the reference is closed before the rethrow.
                // Otherwise it is closed right after, so it is always released.
                if (CloseableReference.isValid(ref)) {
                    try {
                        HiddenMembers.call(consumerType, "doPostprocessing", target, ref, obs)
                    } catch (th: Throwable) {
                        CloseableReference.closeSafely(ref)
                        throw th
                    }
                    ref!!.close()
                }
                val producer2 = target
                // The running flag is cleared under the lock, and setRunningIfDirtyAndNotRunning
                // decides whether an image arrived in the meantime. If one did, a new TaskRunnable
                // with id 22 runs on the producer's executor and processes it.
                val shouldRun = synchronized(producer2) {
                    HiddenMembers.set(consumerType, producer2, "mIsPostProcessingRunning", false)
                    HiddenMembers.call(consumerType, "setRunningIfDirtyAndNotRunning", producer2) as Boolean
                }
                if (shouldRun) {
                    (HiddenMembers.get(com.facebook.imagepipeline.producers.PostprocessorProducer::class.java, HiddenMembers.get(consumerType, producer2, "this\$0"), "mExecutor") as java.util.concurrent.Executor).execute(TaskRunnable(producer2, 22))
                }
            }
            23 -> { HiddenMembers.call(com.google.android.gms.common.api.internal.zabq::class.java, "zaj", target) }
            24 -> {
                val r = target
                val weakReference = HiddenMembers.get(HiddenMembers.type("com.google.android.gms.common.api.internal.zabp"), r, "zaa")
                // The client is obtained from the object read from field zaa. Its disconnect
                // message starts with the client's class name.
                val client = HiddenMembers.call(com.google.android.gms.common.api.internal.zabq::class.java, "zae", weakReference) as Api.Client
                val name = client.javaClass.name
                client.disconnect(name + " disconnecting because it was signed out.")
            }
            25 -> {
                val a2 = target as com.google.android.gms.common.api.internal.zact
                (HiddenMembers.call(com.google.android.gms.common.api.internal.zact::class.java, "zac", a2) as com.google.android.gms.common.api.internal.zacs).zae(ConnectionResult(4, null, null))
            }
            26 -> {
                val c = target as com.rnfs.b_2
                try {
                    // The final callback call appears on both paths, so it runs whether or not the
                    // work throws. On failure the exception is stored in a field of the result
                    // object before the callback.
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
                    // The same pattern as the branch above: the callback call runs on both paths,
                    // and a caught exception is stored in the result object before it.
                    com.rnfs.k.a(b, b.a)
                    b.a.g.b(b.b)
                } catch (e: Exception) {
                    b.b.c = e
                    b.a.g.b(b.b)
                }
            }
            28 -> {
                // Acts as one worker pass of the constrained executor. It polls at most one queued
                // runnable and runs it, then gives up its worker slot.
                val pool = target as ConstrainedExecutorService
                val workerCount = HiddenMembers.get(ConstrainedExecutorService::class.java, pool, "mPendingWorkers") as AtomicInteger
                val str = "%s: worker finished; %d workers left"
                val name = HiddenMembers.get(ConstrainedExecutorService::class.java, pool, "mName")
                val queue = HiddenMembers.get(ConstrainedExecutorService::class.java, pool, "mWorkQueue") as BlockingQueue<*>
                try {
                    // poll() does not block, so an empty queue only logs that there is nothing to
                    // run.
                    val runnable = queue.poll() as Runnable?
                    if (runnable != null) {
                        runnable.run()
                    } else {
                        FLog.v(ConstrainedExecutorService::class.java, "%s: Worker has nothing to run", name)
                    }
                    // getAndDecrement returns the count before the decrement. For example, 3
                    // workers pending logs 2 left. A queue that is not empty asks for another
                    // worker so queued work is not stranded.
                    val andDecrement = workerCount.getAndDecrement()
                    if (!queue.isEmpty()) {
                        HiddenMembers.call(ConstrainedExecutorService::class.java, "startWorkerIfNeeded", pool)
                    } else {
                        FLog.v(ConstrainedExecutorService::class.java, str, name, andDecrement - 1)
                    }
                } catch (th3: Throwable) {
                    // A runnable that throws still releases its worker slot and may start a new
                    // worker before the throwable is rethrown, so the pending count does not leak.
                    val andDecrement2 = workerCount.getAndDecrement()
                    if (!queue.isEmpty()) {
                        HiddenMembers.call(ConstrainedExecutorService::class.java, "startWorkerIfNeeded", pool)
                    } else {
                        FLog.v(ConstrainedExecutorService::class.java, str, name, andDecrement2 - 1)
                    }
                    throw th3
                }
            }
            else -> {
                // Does the same as task 19: it adds an OwnerRequest to the owner's queue and
                // starts it only when no request is active.
                val owner = (target as WorkEvent).owner
                val store = owner.queue as RequestQueue
                val task = OwnerRequest(
                    owner
                )
                task.queue = store
                (store.pending as ArrayDeque<Any?>).add(task)
                if (store.active == null) store.startNext()
            }
        }
    }

    /**
     * Maps an UploadController to task 16, the full component setup; the StartupParams play no
     * part in the result.
     */
    constructor(controller: UploadController, params: StartupParams) : this(controller, 16)

    /**
     * Maps sign-out callbacks to task 24, which disconnects the client found through them.
     */
    constructor(signOutCallbacks: BaseGmsClient.SignOutCallbacks) : this(signOutCallbacks, 24)

    /**
     * Maps this object to task 25.
     */
    constructor(manager: com.google.android.gms.common.api.internal.zact) : this(manager, 25)

    /**
     * Wraps the view in a WeakReference for task 3, so the 200 ms screen-on polling does not keep
     * a closed player view in memory.
     */
    constructor(fullScreenPlayerView: FullScreenPlayerView) : this(WeakReference(fullScreenPlayerView), 3)
}
