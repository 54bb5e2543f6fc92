/*
 * Runs BackgroundTask in each kind its last constructor argument selects and checks what that kind
 * leaves behind. The later tests build a small measurement engine with engine(): a registry with
 * initialised storage and a session, plus an UploadController with its own store and prefs.
 * Service calls can then write to its SQLite tables. Work posted to the registry's scheduler runs
 * only when runOnWorker idles that looper, so tests call it before reading results.
 */
package app.tasks

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.engagement.AppInfo
import app.engagement.AppMeasurementContext
import app.engagement.EngagementSession
import app.engagement.EventParcel
import app.engagement.MeasurementService
import app.engagement.EventParams
import app.engagement.ServiceClient
import app.engagement.StorageComponent
import app.engagement.UploadController
import app.engagement.UploadPrefs
import app.engagement.UploadResult
import app.engagement.UploadScheduler
import app.engagement.UserProperty
import app.futures.FutureCompleter
import app.futures.FutureResolver
import app.futures.ResultFuture
import app.notification.NotificationData
import app.util.HiddenMembers
import analytics.ConsentState
import app.engagement.ConsentSignal
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.LifecycleFragment
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import messaging.ProxyRequestManager
import org.json.JSONObject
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

/** BackgroundTask's kinds: an app bar's fling, consent actions and updates, measurement calls and uploads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundTaskTest {
    /**
     * The Robolectric application, made fresh for each test.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun anAppBarsFinishedFlingRecomputesItsLiftedState() {
        // AppBarLayout checks for a Material design theme, so the views are made in a themed
        // context.
        val themed = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_Design_Light)
        val parent = CoordinatorLayout(themed)
        val bar = AppBarLayout(themed).apply { isLiftOnScroll = true }
        parent.addView(bar)
        // Lifted by hand, so the task must be what clears it.
        bar.setLifted(true)
        assertTrue(bar.isLifted)
        val behavior = AppBarLayout.Behavior()
        // The task reads the behavior's scroller, a private HeaderBehavior field, so one is set
        // through HiddenMembers.
        HiddenMembers.set(HiddenMembers.type("com.google.android.material.appbar.HeaderBehavior"), behavior, "scroller", OverScroller(themed))
        BackgroundTask(parent, bar, behavior, 11).run()
        // Nothing below the bar has scrolled, so it no longer lifts.
        assertFalse(bar.isLifted)
    }

    /**
     * Runs actions on the calling thread and records each action with its id argument; result says
     * whether it claims the action. Its name hides android.os.Handler in this file, which is why
     * the consent test spells that one out in full.
     */
    private class Handler(val result: Boolean, val seen: MutableList<String>) : ActionHandler {
        override fun executor() = Executor { it.run() }
        override fun handle(action: String, args: JSONObject): Boolean {
            seen += "$action ${args.optString("id")}"
            return result
        }
    }

    @Test
    fun anActionGoesToItsHandlersInOrderUntilOneHandlesIt() {
        val seen = mutableListOf<String>()
        val handlers = arrayOf(Handler(false, seen), Handler(true, seen), Handler(true, seen))
        BackgroundTask("Dismiss", "{\"id\":\"form\"}", handlers, 0).run()
        // The name is lower-cased before dispatch: the first handler declines, the second accepts,
        // and the third is never asked.
        assertEquals(listOf("dismiss form", "dismiss form"), seen)

        // An empty name or arguments that don't parse reach no handler.
        BackgroundTask("", "{}", handlers, 0).run()
        BackgroundTask("dismiss", "{oops", handlers, 0).run()
        // Still two: neither run reached a handler.
        assertEquals(2, seen.size)
    }

    @Test
    fun aConsentUpdateTellsItsListenerAndLoadsThePrivacyFormOnlyWhenNeeded() {
        var updates = 0
        val loader = ConsentFormLoader()
        val errors = mutableListOf<FormError>()
        // The loader reports form-load failures through this pending listener.
        loader.pendingListener.set(FormLoadListener { errors += it })
        val updater = ConsentUpdater(android.os.Handler(Looper.getMainLooper()), loader)
        val listener = ConsentInformation.OnConsentInfoUpdateSuccessListener { updates++ }
        // NOT_REQUIRED: the success listener is called and no form is loaded, so no error appears
        // once the timeout has passed.
        BackgroundTask(updater, listener, ConsentStatus(ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED), 1).run()
        shadowOf(Looper.getMainLooper()).idleFor(ConsentFormLoader.LOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        assertEquals(1, updates)
        assertTrue(errors.isEmpty())

        BackgroundTask(updater, listener, ConsentStatus(ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED), 1).run()
        // REQUIRED: a form load starts, gets no answer and times out after LOAD_TIMEOUT_MS, giving
        // exactly one error.
        shadowOf(Looper.getMainLooper()).idleFor(ConsentFormLoader.LOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        assertEquals(2, updates)
        assertEquals("Web view timed out.", errors.single().message)
    }

    @Test
    fun aCompletedTaskCompletesCancelsOrFailsItsFuture() {
        // Each run makes a new future and completes it from whatever the resolver does.
        fun complete(resolver: FutureResolver): ResultFuture {
            val future = ResultFuture()
            BackgroundTask(FutureCompleter(future), resolver, future, 17).run()
            return future
        }
        // A resolver that returns normally completes the future with null; a CancellationException
        // cancels it; any other exception completes it exceptionally.
        assertNull(complete { }.get())
        assertTrue(complete { throw java.util.concurrent.CancellationException() }.isCancelled)
        assertTrue(complete { throw IllegalArgumentException() }.isCompletedExceptionally)
        // A resolver that completes the future itself leaves nothing to set.
        assertEquals("early", complete { it.complete("early") }.get())
    }

    @Test
    fun lifecycleCallbacksAreReplayedUpToTheFragmentsStage() {
        // A zzd instance is made through HiddenMembers and given zzc 3 and a zzd bundle holding a
        // nested bundle under key.
        val fragment = HiddenMembers.construct(HiddenMembers.type("com.google.android.gms.common.api.internal.zzd")) as LifecycleFragment
        HiddenMembers.set(fragment.javaClass, fragment, "zzc", 3)
        HiddenMembers.set(fragment.javaClass, fragment, "zzd", Bundle().apply { putBundle("key", Bundle().apply { putInt("n", 7) }) })
        val calls = mutableListOf<String>()
        val callback = object : LifecycleCallback(fragment) {
            override fun onCreate(savedInstanceState: Bundle?) { calls += "create ${savedInstanceState?.getInt("n")}" }
            override fun onStart() { calls += "start" }
            override fun onResume() { calls += "resume" }
            override fun onStop() { calls += "stop" }
        }
        BackgroundTask("key", callback, fragment, 14).run()
        // The callback receives the bundle stored under key, then start and resume; stop is never
        // called.
        assertEquals(listOf("create 7", "start", "resume"), calls)
    }

    @Test
    fun aMessageIsReportedHandledOnlyWhenItHasAnId() {
        val manager = ProxyRequestManager.getInstance(app)
        // The manager is shared across tests, so requests sent earlier are counted first and
        // skipped below.
        val sent = manager.submitted.size
        // One count per task: both come down whether or not a request is sent.
        val latch = CountDownLatch(2)
        val message = NotificationData(Intent().putExtra("message_id", "m1").putExtra("google.product_id", 5))
        BackgroundTask(app, message, latch, 19).run()
        // A message without message_id sends nothing.
        BackgroundTask(app, NotificationData(Intent()), latch, 19).run()
        assertEquals(0L, latch.count)
        val request = manager.submitted.drop(sent).single()
        assertEquals("m1", request.data.getString("google.message_id"))
        assertEquals(5, request.data.getInt("google.product_id"))
        // The sent data carries the id under google.message_id, keeps the product id and sets
        // supports_message_handled.
        assertTrue(request.data.getBoolean("supports_message_handled"))
    }

    @Test
    fun aPurchaseFlowThatGotNoResultIsFinishedByItsTimeoutOnce() {
        // The module is given a pending purchase snapshot for sku gold, set through HiddenMembers,
        // whose callback collects results.
        val module = dev.hyo.openiap.OpenIapModule(app)
        val client = com.android.billingclient.api.BillingClient.newBuilder(app)
            .setListener { _, _ -> }.enablePendingPurchases(
                com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build(),
            ).build()
        val skus = setOf("gold")
        val results = mutableListOf<Any?>()
        val callback: (Any?) -> Unit = { results += it }
        // The gate's own callback ignores its argument.
        val gate = HiddenMembers.construct(HiddenMembers.type("dev.hyo.openiap.OpenIapModule\$PurchaseErrorEventGate"), { _: Any? -> })
        val snapshot = HiddenMembers.construct(
            HiddenMembers.type("dev.hyo.openiap.OpenIapModule\$PendingPurchaseSnapshot"),
            client, 0L, callback, gate, skus, null, emptyMap<String, String>(), 1.0,
        )
        HiddenMembers.set(dev.hyo.openiap.OpenIapModule::class.java, module, "pendingPurchase", snapshot)
        // A timeout for other skus leaves the snapshot for gold untouched.
        BackgroundTask(module, client, setOf("other"), 18).run()
        assertTrue(results.isEmpty())
        BackgroundTask(module, client, skus, 18).run()
        // A timeout for matching skus finishes the flow once, delivering one result.
        assertEquals(1, results.size)
    }

    private fun engine(): UploadController {
        val registry = AppMeasurementContext().apply {
            context = app
            storage = StorageComponent(this).also { it.initialize() }
            engagementSession = EngagementSession()
        }
        return UploadController(registry) { _, _ -> null }.apply {
            store = StorageComponent(this).also { it.initialize() }
            prefs = UploadPrefs(this)
            initialized.set(true)
        }
    }

    /**
     * Runs everything queued on the scheduler's handler looper.
     */
    private fun UploadController.runOnWorker() = shadowOf(registry.scheduler.handler.looper).idle()

    @Test
    fun eventsAndUserPropertiesAreKeptForTheAppAndReferrerCampaignsAreRenamed() {
        val engine = engine()
        val service = MeasurementService(engine)
        val appInfo = AppInfo("com.app", "1:app")
        val campaign = Bundle().apply { putString("_cis", "referrer API") }
        // A _cmp event whose _cis is referrer API is stored as _cmpx; the next one, with _cis
        // deeplink, keeps _cmp.
        BackgroundTask(EventParcel("_cmp", EventParams(campaign), "auto", 10L, 0L), appInfo, service, 3).run()
        BackgroundTask(EventParcel("_cmp", EventParams(Bundle().apply { putString("_cis", "deeplink") }), "auto", 11L, 0L), appInfo, service, 3).run()
        // Kind 4 takes the app id directly, so this event is stored under com.other.
        BackgroundTask("com.other", EventParcel("_e", EventParams(Bundle()), "auto", 12L, 0L), service, 4).run()
        engine.store.database.rawQuery("SELECT app_id, name FROM raw_events ORDER BY timestamp", null).use {
            val rows = generateSequence { if (it.moveToNext()) it.getString(0) + " " + it.getString(1) else null }.toList()
            // Rows come back in timestamp order 10, 11, 12.
            assertEquals(listOf("com.app _cmpx", "com.app _cmp", "com.other _e"), rows)
        }

        BackgroundTask(UserProperty("plan", "gold", "app", 1L), appInfo, service, 5).run()
        // A second value for the same name replaces the first in the same row.
        BackgroundTask(UserProperty("plan", "silver", "app", 2L), appInfo, service, 5).run()
        fun plan() = engine.store.database.rawQuery("SELECT value FROM user_attributes WHERE app_id=? AND name=?", arrayOf("com.app", "plan"))
            .use { if (it.moveToFirst()) it.getString(0) else null }
        assertEquals("silver", plan())
        // A null value deletes the attribute.
        BackgroundTask(UserProperty("plan", null, "app", 3L), appInfo, service, 5).run()
        assertNull(plan())
    }

    @Test
    fun anUploadsStatusDeletesItsBatchOrBacksOffAndCountsTheRetry() {
        val engine = engine()
        var uploads = 0
        engine.registry.uploadScheduler = UploadScheduler { uploads++ }
        val db = engine.store.database
        // Inserts a queue row and returns its rowid.
        fun queue(type: Int) = db.insert("upload_queue", null, ContentValues().apply {
            put("app_id", "com.app"); put("upload_uri", "https://sgtm.example/a"); put("upload_type", type)
        })
        val delivered = queue(1)
        val signal = queue(4)
        val failed = queue(1)
        val service = MeasurementService(engine)
        val appInfo = AppInfo("com.app", null)
        // Status 1 deletes the delivered row; the third field names the row whose upload_type
        // becomes 1 with retry count 0.
        service.updateUploadStatus(appInfo, UploadResult(delivered, 1, signal))
        // Status 3 twice: the row stays with retry_count 2, and the backoff for its upload_uri
        // records two attempts.
        service.updateUploadStatus(appInfo, UploadResult(failed, 3, 0))
        service.updateUploadStatus(appInfo, UploadResult(failed, 3, 0))
        engine.runOnWorker()
        fun row(id: Long) = db.rawQuery("SELECT upload_type, retry_count FROM upload_queue WHERE rowid=?", arrayOf(id.toString()))
            .use { if (it.moveToFirst()) "${it.getInt(0)}/${it.getInt(1)}" else null }
        assertNull(row(delivered))
        assertEquals("1/0", row(signal))
        assertEquals("1/2", row(failed))
        val backoff = engine.backoffByDestination.getValue("https://sgtm.example/a")
        assertEquals(2, backoff.attempts)
        // After two attempts the next retry falls between one and two minutes ahead.
        assertTrue(backoff.nextRetryAt - System.currentTimeMillis() in 60_000L..120_000L)
        // Five seconds on the main looper lets the scheduler trigger one upload.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(1, uploads)
    }

    @Test
    fun theAppInstanceIdIsFetchedOnlyWithAnalyticsStorageConsent() {
        val engine = engine()
        val registry = engine.registry
        // The client is started and given the service directly; connect runs on the scheduler's
        // looper, which runOnWorker drains.
        val client = ServiceClient(registry).also { it.start() }
        client.boundService = MeasurementService(engine)
        registry.scheduler.post { client.connect() }
        engine.runOnWorker()
        val answers = mutableListOf<String?>()
        val callback = c3_2 { answers += it.getString("app_instance_id") }
        // Kind 8 asks through the client for the app instance id and hands it to the callback as
        // app_instance_id.
        BackgroundTask(AppInfo("com.app", null), callback, client, 8).run()
        val id = answers.single()!!
        assertEquals(id, registry.identity.appInstanceId.get())
        assertEquals(id, registry.engagementSession.cachedInstanceId.get())
        // The call also records when the client was last active.
        assertTrue(client.lastActive > 0)

        // With analytics storage denied the callback receives null, and both stored copies of the
        // id are cleared.
        registry.engagementSession.consentSettings().states[ConsentSignal.ANALYTICS_STORAGE] = ConsentState.DENIED
        BackgroundTask(AppInfo("com.app", null), callback, client, 8).run()
        assertNull(answers[1])
        assertNull(registry.identity.appInstanceId.get())
        assertNull(registry.engagementSession.cachedInstanceId.get())
    }
}
