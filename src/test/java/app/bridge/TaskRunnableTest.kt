/*
 * Tests TaskRunnable's kinds, each chosen by the integer passed beside the target, on targets
 * assembled in Robolectric. Most tests build a real target, run one or two TaskRunnables on it and
 * assert on the observable result: a view's state, started runnables, shared preferences,
 * published levels, errors, a wake lock or database rows. The engagement tests share an
 * AppMeasurementContext from registry(). Their work is posted to the scheduler's handler, so each
 * test idles that looper through runOnWorker before asserting. Delayed main-thread work such as
 * upload scheduling only becomes visible after idleFor moves the main looper's clock forward.
 */
package app.bridge

import android.app.Application
import android.content.ContentValues
import android.os.Bundle
import android.os.SystemClock
import android.text.InputType
import android.view.ContextThemeWrapper
import android.os.PowerManager
import app.audio.VolumeMonitor
import app.engagement.AppMeasurementContext
import app.tasks.ConsentFormLoader
import app.tasks.FormLoadListener
import com.facebook.common.executors.ConstrainedExecutorService
import com.google.android.gms.stats.WakeLock
import com.google.android.ump.FormError
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import app.engagement.EngagementHandler
import app.engagement.EngagementSession
import app.engagement.EventLogger
import app.engagement.MeasurementConfig
import app.engagement.MeasurementConfigHolder
import app.engagement.ServiceClient
import app.engagement.MeasurementService
import app.engagement.MeasurementUtils
import app.engagement.ScreenSession
import app.engagement.ServiceCallback
import app.engagement.StorageComponent
import app.engagement.TriggerRegistrar
import app.engagement.UploadController
import app.engagement.UploadScheduler
import app.queue.RequestQueue
import app.startup.StartupParams
import app.util.HiddenMembers
import app.work.WorkEvent
import com.google.android.gms.internal.appset.zzl
import com.google.android.gms.internal.play_billing.a0_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** TaskRunnable's kinds: a text field's end icon, a request queue, app set ids, engagement and uploads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskRunnableTest {
    /**
     * Robolectric's application instance serves as the context for every view, preference and
     * service below.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun kindZeroClicksTheTextFieldsEndIcon() {
        // Material views need a Material-compatible theme, so the layout is given a themed
        // context.
        val layout = TextInputLayout(ContextThemeWrapper(app, com.google.android.material.R.style.Theme_Design_Light))
        val field = TextInputEditText(layout.context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        layout.addView(field)
        layout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        // A password field starts with a transformation method that hides its text.
        assertTrue(field.transformationMethod != null)
        TaskRunnable(layout, 0).run()
        // Clicking the password toggle removes the transformation, so a null method shows the end
        // icon was clicked.
        assertNull(field.transformationMethod)
    }

    @Test
    fun queuedWorkRunsOneRequestAtATimeInOrder() {
        val started = mutableListOf<Runnable>()
        // The queue's executor only collects runnables, so the test decides when each request
        // runs.
        val queue = RequestQueue { started += it }
        val ran = mutableListOf<String>()
        TaskRunnable(WorkEvent(RequestQueue.Work(queue, Runnable { ran += "first" })), 19).run()
        TaskRunnable(WorkEvent(RequestQueue.Work(queue, Runnable { ran += "second" })), 29).run()
        // The second Work is held back while the first is active, so only one runnable has been
        // started.
        assertEquals(1, started.size)
        started[0].run()
        assertEquals(listOf("first"), ran)
        // Finishing the first request is what starts the second.
        assertEquals(2, started.size)
        started[1].run()
        assertEquals(listOf("first", "second"), ran)
        // With both requests done, no work is active.
        assertNull(queue.active)
    }

    @Test
    fun anAppSetIdIsClearedOnlyOnceItsLastUseIsMoreThan390DaysOld() {
        // HiddenMembers.construct builds zzl with the application as its argument.
        val store = HiddenMembers.construct(zzl::class.java, app)
        val prefs = app.getSharedPreferences("app_set_id_storage", 0)
        prefs.edit().putString("app_set_id", "id")
            .putLong("app_set_id_last_used_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(389)).commit()
        // 389 days is inside the limit, so the id survives.
        TaskRunnable(store, 4).run()
        assertEquals("id", prefs.getString("app_set_id", null))

        prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(391)).commit()
        // At 391 days both the id and its timestamp are removed.
        TaskRunnable(store, 4).run()
        assertFalse(prefs.contains("app_set_id"))
        assertFalse(prefs.contains("app_set_id_last_used_time"))
    }

    @Test
    fun theVolumeLevelIsAShareOfTheMaximumAndOnlyAChangeIsPublished() {
        val monitor = VolumeMonitor(app)
        // Stream 3 is set to a third of its maximum using integer division. For example, a maximum
        // of 16 gives volume 5 and a level of 5/16 = 0.3125.
        monitor.audioManager.setStreamVolume(3, monitor.audioManager.getStreamMaxVolume(3) / 3, 0)
        val levels = mutableListOf<Float>()
        monitor.listeners += { levels += it }
        // pending is set before the runs and must be cleared after them.
        monitor.pending.set(true)
        TaskRunnable(monitor, 9).run()
        // The second run sees the same volume, so it must publish nothing more.
        TaskRunnable(monitor, 9).run()
        // Listeners are called through the main looper, which has to be idled before the levels
        // can be checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(monitor.pending.get())
        assertEquals(1, levels.size)
        // The expected level repeats the same integer division, then divides by the maximum as a
        // float.
        assertEquals(monitor.audioManager.getStreamMaxVolume(3) / 3 / monitor.audioManager.getStreamMaxVolume(3).toFloat(), levels[0], 0.001f)
    }

    @Test
    fun aConsentFormsTimeoutFailsTheWaitingListenerOnce() {
        val loader = ConsentFormLoader()
        val errors = mutableListOf<FormError>()
        // The listener stands in as the one waiting for the form to load.
        loader.pendingListener.set(FormLoadListener { errors += it })
        TaskRunnable(loader, 6).run()
        // The second timeout finds no waiting listener left, so there is still exactly one error.
        TaskRunnable(loader, 6).run()
        assertEquals(4, errors.single().errorCode)
    }

    @Test
    fun aTimedOutWakeLockIsForceReleasedAndAWorkerRunsTheNextQueuedTask() {
        val wakeLock = WakeLock(app, PowerManager.PARTIAL_WAKE_LOCK, "test")
        wakeLock.acquire(60_000)
        // Acquiring twice counts up the lock, so a single ordinary release would not free it.
        wakeLock.acquire(60_000)
        // Kind 20 releases the lock completely, whatever its count.
        TaskRunnable(wakeLock, 20).run()
        assertFalse(wakeLock.isHeld)

        val ran = mutableListOf<String>()
        // One worker at most, over an executor that discards every runnable. The queued task can
        // only run when the test runs the worker itself.
        val pool = ConstrainedExecutorService("pool", 1, Executor { }, LinkedBlockingQueue())
        pool.execute { ran += "task" }
        TaskRunnable(pool, 28).run()
        assertEquals(listOf("task"), ran)
        // With the queue drained and the worker finished, the pool reports idle.
        assertTrue(pool.isIdle)
    }

    /**
     * The shared measurement context, holding the application and an initialized storage
     * component.
     */
    private fun registry(): AppMeasurementContext = AppMeasurementContext().apply {
        context = app
        storage = StorageComponent(this).also { it.initialize() }
    }

    /**
     * Runs everything queued on the scheduler's worker looper, so work posted there completes
     * before the next assertion.
     */
    private fun AppMeasurementContext.runOnWorker() = shadowOf(scheduler.handler.looper).idle()

    @Test
    fun goingToTheBackgroundRecordsEngagementQueuesTheTriggerCallAndSchedulesTheBatchUpload() {
        val registry = registry()
        val events = mutableListOf<Bundle>()
        registry.engagementSession = EngagementSession()
        registry.screenSession = ScreenSession(registry).also { it.start() }
        registry.eventLogger = object : EventLogger {
            override fun log(origin: String, params: Bundle, name: String) {
                // Only "_e" events are kept, so `events` holds the engagement records.
                if (name == "_e") events += params
            }
        }
        registry.triggerRegistrar = TriggerRegistrar(registry).also { it.start() }
        val client = ServiceClient(registry).also { it.start() }
        // The connected service is built around an UploadController whose request function returns
        // null.
        client.boundService = MeasurementService(UploadController(registry) { _, _ -> null })
        registry.serviceClient = client
        registry.utils = MeasurementUtils(registry).also { it.initialize() }
        var uploads = 0
        registry.uploadScheduler = UploadScheduler { uploads++ }
        // The config source answers true only for the sgtmBatchUpload key, matched by identity,
        // and null for every other key. That switches on the batch upload path.
        registry.config.source = MeasurementConfig.Source { _, key -> if (key === MeasurementConfigHolder.sgtmBatchUpload) true else null }
        val handler = EngagementHandler(registry).also { it.start() }
        val now = SystemClock.elapsedRealtime()
        // Both engagement times lie 5000 ms in the past, so the background call should record 5000
        // ms of engagement.
        handler.tracker.startTime = now - 5000
        handler.tracker.lastTime = now - 5000

        handler.onBackground(now, System.currentTimeMillis())
        // Logging and the session flags are handled on the worker, so they are checked only after
        // it runs.
        registry.runOnWorker()
        assertEquals(5000L, events.single().getLong("_et"))
        assertTrue(registry.engagementSession.backgrounded.get())
        assertTrue(handler.inBackground)
        // The trigger call is held back instead of being sent at once.
        assertTrue(client.sent.isEmpty())
        // The batch upload is posted with a delay and runs once the main clock moves 5 s forward.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(1, uploads)

        // Back in the foreground, the engagement window starts again from now.
        handler.onForeground()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(handler.inBackground)
        // Equality with the current elapsed time shows the tracker restarted its window at the
        // foreground call.
        assertEquals(SystemClock.elapsedRealtime(), handler.tracker.lastTime)

        // The service's connection comes back: the waiting trigger call reaches it.
        TaskRunnable(a0_2(ServiceCallback(client)), 14).run()
        registry.runOnWorker()
        assertTrue(client.sent.single().getBoolean("trigger"))
    }

    @Test
    fun theUploadControllersStartCountsItsPartsAndDeletesStaleTriggerUris() {
        val registry = registry()
        val db = StorageComponent(registry).database
        val now = System.currentTimeMillis()
        val day = TimeUnit.DAYS.toMillis(1)
        // The trigger URIs are 31 days old, 1 day old and 31 days ahead. Only the recent one is
        // expected to survive the start.
        for ((uri, time) in listOf("old" to now - 31 * day, "new" to now - day, "future" to now + 31 * day)) {
            db.insert("trigger_uris", null, ContentValues().apply { put("uri", uri); put("timestamp_millis", time) })
        }
        // A raw event with an elapsed time of 40, used at the end to check the store's reset.
        db.insert("raw_events", null, ContentValues().apply { put("name", "_e"); put("elapsed_time", 40L) })
        var uploads = 0
        registry.uploadScheduler = UploadScheduler { uploads++ }
        val controller = UploadController(registry) { _, _ -> null }

        // The controller is started by posting it to the scheduler with StartupParams, as a
        // runnable.
        registry.scheduler.post(TaskRunnable(controller, StartupParams()))
        registry.runOnWorker()
        assertTrue(controller.initialized.get())
        // The start registers 5 parts, and that must equal the count it expects.
        assertEquals(5, controller.registeredCount)
        assertEquals(controller.expectedCount, controller.registeredCount)
        db.rawQuery("SELECT uri FROM trigger_uris", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("new", it.getString(0))
        }
        // Starting records a first-run time greater than zero.
        val firstRun = controller.prefs.firstRunTime.get()
        assertTrue(firstRun > 0)
        // The upload scheduled at start runs only after 5 s of main-looper time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(1, uploads)

        // Kind 11 on the controller's store sets every raw event's elapsed time back to 0.
        TaskRunnable(controller.store, 11).run()
        db.rawQuery("SELECT elapsed_time FROM raw_events", null).use {
            it.moveToFirst()
            assertEquals(0L, it.getLong(0))
        }
    }
}
