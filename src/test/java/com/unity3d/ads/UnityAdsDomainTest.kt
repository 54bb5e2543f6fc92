/*
 * Tests Unity Ads domain rules with collaborators passed in as lambdas or small recording objects.
 * Diagnostics and the errors list capture everything the code reports, so the assertions compare
 * event names, durations and tags rather than calls. Real coroutines run on a class-wide
 * SupervisorJob scope on Dispatchers.Default, which is cancelled after each test. Tests that need
 * virtual time use runTest with a StandardTestDispatcher and advanceUntilIdle instead. Robolectric
 * provides the Application, Activities, a Service and the shadow used to read started activities.
 */
package com.unity3d.ads

import ads.AdResponse
import ads.telemetry.AdFormat
import ads.telemetry.MediationProvider
import ads.telemetry.Region
import android.app.Activity
import android.app.Application
import android.content.Intent
import com.google.protobuf.ByteString
import com.unity3d.ads.adplayer.AdPlayer
import com.unity3d.ads.adplayer.AdTaskRemovalDetectionService
import com.unity3d.ads.adplayer.AndroidShowOptions
import com.unity3d.ads.adplayer.DeferredAdPlayer
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.adplayer.displayRecovererFactory
import com.unity3d.ads.adplayer.model.ShowStatus
import com.unity3d.ads.adplayer.probe.AndroidWebViewProbe
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.AdRefreshState
import com.unity3d.ads.core.data.model.AssetCacheTracker
import com.unity3d.ads.core.data.model.CacheError
import com.unity3d.ads.core.data.model.CacheResult
import com.unity3d.ads.core.data.model.LoadAdType
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.ads.core.data.model.LoadResult
import com.unity3d.ads.core.data.model.exception.GatewayException
import com.unity3d.ads.core.data.model.exception.UnityAdsNetworkException
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AdRefresh
import com.unity3d.ads.core.domain.AndroidWarmNonInitSignals
import com.unity3d.ads.core.domain.CacheAssets
import com.unity3d.ads.core.domain.CommonGetTokenTimeout
import com.unity3d.ads.core.domain.LegacyShowErrorAction
import com.unity3d.ads.core.domain.LegacyShowSelectorAction
import com.unity3d.ads.core.domain.LoadContext
import com.unity3d.ads.core.domain.MediationProviderParser
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TokenTimeout
import com.unity3d.ads.core.domain.TokenTimeoutSource
import com.unity3d.ads.core.domain.events.SendLoadErrorEvent
import com.unity3d.ads.core.domain.work.WorkManagerFallback
import com.unity3d.ads.core.extensions.toUUID
import com.unity3d.ads.core.log.Logger
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.properties.ClientProperties
import errors.ErrorCode
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Unity Ads' own rules run against the SDK's stand-ins: refresh, recovery, timeouts, reports, shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnityAdsDomainTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and stop cancels the whole
     * scope after each test so that background collectors end.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val diagnostics = Diagnostics()
    /**
     * Logger calls can arrive from Default dispatcher threads while the test thread reads the
     * list, hence a copy-on-write list.
     */
    private val errors = CopyOnWriteArrayList<String>()
    private val logger = object : Logger {
        override fun error(message: String) {
            errors.add(message)
        }
    }

    /** Keeps each diagnostic event with its duration and tags. */
    private class Diagnostics : SendDiagnosticEvent {
        /**
         * Events are added from coroutines on other threads while the test thread reads them.
         */
        val events = CopyOnWriteArrayList<Triple<String, Double?, Map<String, String>?>>()

        override fun invoke(event: String, duration: Double?, tags: Map<String, String>?, adObject: AdObject?) {
            events.add(Triple(event, duration, tags))
        }

        fun names() = events.map { it.first }
    }

    private fun bytes(text: String) = ByteString.copyFromUtf8(text)

    @After
    fun stop() = scope.cancel()

    @Test
    fun anAdRefreshCachesTheNewAssetsAndSwapsTheAdNotYetShown() = runBlocking {
        // refreshDelayMs is 1 on the first ad, and its token is what the refresh request is
        // expected to send.
        val first = AdResponse(bytes("old"), bytes("token"), metadata = AdResponse.CampaignMetadata(refreshDelayMs = 1))
        var loaded: AdResponse? = null
        // The factory records the AdResponse it is given, so the test can tell which ad prepare
        // actually loaded.
        val player = DeferredAdPlayer(scope, first) { ad, _ -> loaded = ad; Mockito.mock(AdPlayer::class.java) }
        val id = bytes("opportunity")
        val ad = AdObject(id, "rewarded", player, scope)
        val cached = CopyOnWriteArrayList<String>()
        // The cache lambda records each URL and always succeeds.
        val cacheAssets = CacheAssets({ url, _, _, _, _ -> cached.add(url); CacheResult.Success }, diagnostics)
        // The refreshed response carries two assets, one of them required, and both must be cached
        // before the swap is checked.
        val fresh = AdResponse(
            bytes("new"), bytes("token2"), bytes("tracking"),
            AdResponse.CampaignMetadata(5, listOf(protocol.AdAsset("https://cdn/a.mp4", true), protocol.AdAsset("https://cdn/b.png", false))),
        )
        var askedWith: ByteString? = null
        val events = MutableSharedFlow<String>()
        val repository = AdRepository().apply { allAds[id] = ad }
        // The fetch lambda captures the token it is called with and returns fresh, and
        // startRequestObserver begins collecting events.
        AdRefresh(scope, repository, cacheAssets, { _, token -> askedWith = token; fresh }, diagnostics, events).startRequestObserver()
        // A MutableSharedFlow with no replay drops emissions made while nobody collects, so the
        // test waits for a subscriber before emitting.
        events.subscriptionCount.first { it > 0 }
        // The OTHER event must not start anything; only AD_REFRESH triggers a refresh.
        events.emit("""{"eventType":"OTHER"}""")
        events.emit("""{"eventType":"AD_REFRESH"}""")
        // Polls every 10 ms for up to 5 s until the ad reports REUSE_RELOADED and both asset URLs
        // have been cached.
        withTimeout(5000) { while (ad.adRefreshState != AdRefreshState.REUSE_RELOADED || cached.size < 2) delay(10) }
        assertEquals(bytes("token"), askedWith)
        assertEquals(bytes("new"), player.currentAd!!.adData)
        // Exactly two diagnostics are sent: the cache success time, then the refresh outcome
        // tagged with its reason.
        assertEquals(listOf("native_asset_cache_success_time", "native_ad_refresh_outcome"), diagnostics.names())
        assertEquals(mapOf("reason" to "REUSE_RELOADED"), diagnostics.events.last().third)

        // Once the player commits to show, it loads the refreshed ad and takes no further refresh.
        player.prepare()
        assertEquals(bytes("new"), loaded!!.adData)
        assertTrue(player.isCommittedToShow)
        // tryRefresh returns false once the player is committed, even with an identity transform.
        assertFalse(player.tryRefresh { it })
    }

    @Test
    fun cachingFailsOnlyOnARequiredAsset() = runBlocking {
        val ad = AdObject(bytes("o"), "p", null, scope)
        val cacheAssets = CacheAssets({ url, _, _, _, _ ->
            if (url.endsWith("bad")) CacheResult.Failure(CacheError.NETWORK_ERROR) else CacheResult.Success
        }, diagnostics)
        // A failing optional asset does not fail the set, so an optional bad asset beside a good
        // required one gives true.
        assertTrue(cacheAssets(ad, listOf(protocol.AdAsset("x/bad", required = false), protocol.AdAsset("x/good", true))))
        assertFalse(cacheAssets(ad, listOf(protocol.AdAsset("x/bad", true))))
        // An exception thrown by the cache lambda turns into false rather than escaping.
        assertFalse(CacheAssets({ _, _, _, _, _ -> throw IllegalStateException() }, diagnostics)(ad, listOf(protocol.AdAsset("x", true))))
        // One diagnostic per call: no tags when the set succeeds even though an optional asset
        // failed, the CacheError name on a required failure, and the exception's simple class name
        // when the lambda threw.
        assertEquals(
            listOf(null, mapOf("reason_debug" to "NETWORK_ERROR"), mapOf("reason_debug" to "IllegalStateException")),
            diagnostics.events.map { it.third },
        )
    }

    @Test
    fun aDisplayDestroyedFromOutsideIsRecoveredUnlessTheTaskWasRemoved() = runBlocking {
        val session = SessionRepository()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val focus = MutableStateFlow<FocusState>(FocusState.Focused(WeakReference(host)))
        val adObject = AdObject(bytes("o"), "p", null, scope).apply { activity = WeakReference(host) }
        // While displayRecovery is off in the session's feature flags, create returns null.
        val factory = displayRecovererFactory(session, { focus }, diagnostics, { app }, OrientationRepository())
        assertNull(factory.create("opp", adObject, AndroidShowOptions(), scope))
        session.featureFlags.displayRecovery = true
        // With the flag on but no application context, create still returns null.
        assertNull(displayRecovererFactory(session, { focus }, diagnostics, { null }, OrientationRepository())
            .create("opp", adObject, AndroidShowOptions(), scope))

        // The task was removed while the ad showed: the display is not brought back, and the
        // incident stays handled.
        val removed = factory.create("opp", adObject, AndroidShowOptions(), scope)!!
        // Starting AdTaskRemovalDetectionService and calling onTaskRemoved records the task
        // removal that the recoverer checks.
        Robolectric.buildService(AdTaskRemovalDetectionService::class.java).create().startCommand(0, 1).get().onTaskRemoved(null)
        // The first external destroy after removal returns false, and its diagnostic carries the
        // reason task_removed.
        assertFalse(removed.handleExternalDestroy(skipRecovery = false))
        assertEquals(mapOf("reason" to "task_removed"), diagnostics.events.last().third)
        assertTrue(removed.handleExternalDestroy(skipRecovery = false))

        val recoverer = factory.create("opp2", adObject, AndroidShowOptions(mapOf("key" to "value")), scope)!!
        // This runs in async on Default because the result is awaited only after the relaunched
        // display has been created further down.
        val recovered = async(Dispatchers.Default) { recoverer.handleExternalDestroy(skipRecovery = false) }
        val started: Intent = withTimeout(5000) {
            var intent: Intent? = null
            // Polls the host's shadow every 10 ms for the activity that the recoverer starts;
            // nextStartedActivity consumes it, so it is read only once.
            while (intent == null) { intent = shadowOf(host).nextStartedActivity; delay(10) }
            intent
        }
        assertEquals(FullScreenWebViewDisplay::class.java.name, started.component!!.className)
        // The relaunch intent flags itself as a recovery reattach and carries the show options as
        // JSON.
        assertTrue(started.getBooleanExtra("isRecoveryReattach", false))
        assertEquals("{\"key\":\"value\"}", started.getStringExtra("showOptions"))
        // Creating the started display activity is what lets the pending recovery complete with
        // true.
        Robolectric.buildActivity(FullScreenWebViewDisplay::class.java, started).create()
        assertTrue(recovered.await())
        assertEquals("native_show_display_recovery_success", diagnostics.names().last())

        // The focused activity isn't the one that the ad was shown over.
        val elsewhere = AdObject(bytes("o3"), "p", null, scope).apply {
            // The ad's activity is a built but never set-up Activity that differs from host, while
            // focus still points at host.
            activity = WeakReference(Robolectric.buildActivity(Activity::class.java).get())
        }
        assertFalse(factory.create("opp3", elsewhere, AndroidShowOptions(), scope)!!.handleExternalDestroy(false))
        assertEquals(mapOf("reason" to "host_mismatch"), diagnostics.events.last().third)
    }

    @Test
    fun theTokenTimeoutIsTheAdMobOverrideThenTheBaseThenTheDefault() {
        val session = SessionRepository()
        // The mediation provider supplier always answers CUSTOM.
        val timeout = CommonGetTokenTimeout(session, { MediationProvider.MEDIATION_PROVIDER_CUSTOM }, MediationProviderParser())
        // With nothing configured, the timeout is 750 ms from DEFAULT.
        assertEquals(TokenTimeout(750, TokenTimeoutSource.DEFAULT), timeout(null))
        session.nativeConfiguration.tokenSettings.timeoutMs = 500
        session.nativeConfiguration.tokenConfig.timeouts.mediationOverride.apply { enabled = true; timeoutMs = 2000 }
        // Once a base timeout is set it replaces the default, and the enabled override does not
        // apply without mediation info.
        assertEquals(TokenTimeout(500, TokenTimeoutSource.BASE), timeout(null))
        // The mediation name given here makes the enabled override apply, giving 2000 ms from
        // OVERRIDE.
        assertEquals(TokenTimeout(2000, TokenTimeoutSource.OVERRIDE), timeout(MediationInfo("AdMob")))
    }

    @Test
    fun aWorkManagerProblemIsReportedOnce() {
        val session = SessionRepository().apply { gameId = "game" }
        // The last lambda names a stripped WorkManager class, and the fallback stays off while the
        // feature flag is off.
        val broken = WorkManagerFallback({ app }, session, diagnostics, { "androidx.work.OverwritingInputMerger" })
        assertFalse(broken.isEnabled())
        session.featureFlags.workManagerFallback = true
        // The manifest keeps WorkManager's initializer, so WorkManager is fine even if it can't be had yet.
        assertFalse(WorkManagerFallback({ app }, session, diagnostics, { null }, { false }).isEnabled())
        // In this test build the real lookup finds nothing stripped and returns null.
        assertNull(WorkManagerFallback.findStrippedConstructor())
        assertTrue(broken.isEnabled())
        // isEnabled is called twice, yet the expected list holds a single constructor_stripped
        // entry.
        assertTrue(broken.isEnabled())
        // This late failure on broken adds no diagnostic, since only the full failure appears in
        // the expected list.
        broken.reportEnqueueFailure(IllegalStateException("late"))
        // A fallback built with default arguments reports enqueue_failed with the exception's
        // toString and the session's game id.
        WorkManagerFallback({ app }, session, diagnostics).reportEnqueueFailure(IllegalStateException("full"))
        assertEquals(
            listOf(
                mapOf("reason" to "constructor_stripped", "reason_debug" to "androidx.work.OverwritingInputMerger", "game_id" to "game"),
                mapOf("reason" to "enqueue_failed", "reason_debug" to "java.lang.IllegalStateException: full", "game_id" to "game"),
            ),
            diagnostics.events.map { it.third },
        )
    }

    @Test
    fun aLoadErrorIsSentOnlyForAReportableFailure() = runBlocking {
        val sent = mutableListOf<List<Any?>>()
        // Each sent event is recorded as its type, session token, whether its payload is empty,
        // server id and ad format.
        val send = SendLoadErrorEvent({ type, _, session, payload, server, format ->
            sent.add(listOf(type, session, payload.isEmpty, server, format))
        }, logger)
        val tracker = AssetCacheTracker(AssetCacheTracker.Snapshot(cacheHit = true, mandatoryFilesRequested = 2))
        val ad = AdObject(bytes("o"), "p", null, scope, trackingToken = bytes("track"), assetCacheTracker = tracker)
        ad.playerServerId = "server"
        // The asset_cache failure with a load context is sent with the ad's tracking token and
        // server id, and the expected format is banner.
        send(LoadResult.Failure("asset_cache", message = "no space"), bytes("req"), LoadContext(ad, TimeSource.Monotonic.markNow()), true)
        // A network exception without a context is still sent, with an empty token and a null
        // server and format.
        send(LoadResult.Failure("timeout", throwable = UnityAdsNetworkException("down")), bytes("req"), null, false)
        // The gateway exception and the bare unknown failure send nothing, and neither logs an
        // error.
        send(LoadResult.Failure("gateway", throwable = GatewayException("502")), bytes("req"), null, false)
        send(LoadResult.Failure("unknown"), bytes("req"), null, false)
        assertEquals(
            listOf(
                listOf(Region.OPERATIVE_EVENT_TYPE_LOAD_ERROR, bytes("track"), false, "server", AdFormat.AD_FORMAT_BANNER),
                listOf(Region.OPERATIVE_EVENT_TYPE_LOAD_ERROR, ByteString.EMPTY, false, null, null),
            ),
            sent,
        )
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun theWebViewProbeReportsItsTime() = runTest {
        // StandardTestDispatcher holds work until advanceUntilIdle, which also skips virtual
        // delays, so the probe's timeout passes at once.
        val dispatcher = StandardTestDispatcher(testScheduler)
        // Without a context, the probe logs its error and sends no diagnostic.
        AndroidWebViewProbe({ null }, diagnostics, this, dispatcher, dispatcher, logger)()
        advanceUntilIdle()
        assertEquals(listOf("runProbe: ApplicationContext not initialized"), errors)
        // The second probe has a context and runs until its page times out under virtual time.
        AndroidWebViewProbe({ app }, diagnostics, this, dispatcher, dispatcher, logger)()
        advanceUntilIdle()
        // The JVM's web view runs no script, so the probe's page never answers: it times out.
        assertEquals(listOf(Triple("native_webview_probe_time", -1.0, null)), diagnostics.events)
    }

    @Test
    fun rewardedOffersLoadAndShowThroughTheSdk() {
        val loads = mutableListOf<Pair<RewardedOffersAd?, UnityAdsError?>>()
        // Clearing the application context makes load fail at once with the not-initialized error
        // code.
        ClientProperties.setApplicationContext(null)
        RewardedOffersAd.load(LoadConfiguration("offers")) { ad, error -> loads.add(ad to error) }
        assertEquals(ErrorCode.PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED.number, loads.single().second!!.code)

        ClientProperties.setApplicationContext(app)
        val registry = ServiceProvider.getRegistry()
        // These register the scopes and services that the load and show paths look up by key;
        // Unconfined scopes run coroutines on the calling thread, so callbacks land before the
        // next assertion.
        registry.register(ServiceKey("load_scope", CoroutineScope::class), CoroutineScope(Dispatchers.Unconfined))
        registry.register(ServiceKey("show_scope", CoroutineScope::class), CoroutineScope(Dispatchers.Unconfined))
        registry.register(ServiceKey("", SafeCallbackInvoke::class), SafeCallbackInvoke())
        registry.register(ServiceKey("", CurrentActivityDataSource::class), CurrentActivityDataSource())
        registry.register(ServiceKey("", SendDiagnosticEvent::class), diagnostics)
        registry.register(ServiceKey("", SessionRepository::class), SessionRepository())
        RewardedOffersAd.load(LoadConfiguration("offers", mapOf("k" to "v"))) { ad, error -> loads.add(ad to error) }
        // pendingLoads keeps each load's placement, options and internal listener, so the test can
        // complete the load itself.
        val (placement, options, internal) = UnityAdsImplementation.getInstance().pendingLoads.last()
        assertEquals("offers", placement)
        assertEquals(LoadAdType.REWARDED_OFFERS, options.loadConfiguration!!.type)

        val player = Mockito.mock(AdPlayer::class.java)
        Mockito.`when`(player.scope).thenReturn(CoroutineScope(Dispatchers.Unconfined))
        // A 16-byte opportunity id, bytes 0 to 15, gives toUUID enough bytes to produce the object
        // id checked at show.
        val adObject = AdObject(ByteString.copyFrom(ByteArray(16) { it.toByte() }), "offers", player, scope)
        // Completing the internal load hands a RewardedOffersAd to the callback registered above.
        internal.onAdLoaded(adObject)
        val ad = loads.last().first!!
        var expired = 0
        ad.onAdExpired = AdExpiredListener { expired++ }
        // Setting the ad object's state to EXPIRED calls onAdExpired synchronously, exactly once.
        adObject.state.value = AdObjectState.EXPIRED
        assertEquals(1, expired)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = mutableListOf<String>()
        ad.show(host, ShowConfiguration("reward"), object : RewardedOffersShowListener {
            override fun onStarted(ad: RewardedOffersAd) { shown.add("started") }
            override fun onClicked(ad: RewardedOffersAd) { shown.add("clicked") }
            override fun onCompleted(ad: RewardedOffersAd, state: ShowFinishState) { shown.add("completed $state") }
            override fun onFailed(ad: RewardedOffersAd, error: UnityAdsError) { shown.add("failed ${error.code}") }
        })
        // pendingShows holds the show just requested, and its listeners are driven by hand below.
        val (_, listeners, showOptions) = UnityAdsSDK.pendingShows.last()
        assertEquals(adObject.opportunityId.toUUID().toString(), showOptions.objectId)
        // Show copies the ShowConfiguration's value into the ad object's playerServerId and stores
        // the host as its activity.
        assertEquals("reward", adObject.playerServerId)
        assertSame(host, adObject.activity!!.get())
        listeners.onStart("offers")
        listeners.onClick("offers")
        // TIMEOUT maps to the public timeout code, while NO_CONNECTION falls to the internal show
        // error code, as the expected list shows.
        listeners.onError("offers", UnityAds.UnityAdsShowError.TIMEOUT, "slow")
        listeners.onError("offers", UnityAds.UnityAdsShowError.NO_CONNECTION, "down")
        // The SKIPPED completion reaches onCompleted with the same state name.
        listeners.onComplete("offers", UnityAds.UnityAdsShowCompletionState.SKIPPED)
        assertEquals(
            listOf("started", "clicked", "failed ${ErrorCode.PUBLIC_ERROR_CODE_TIMEOUT.number}",
                "failed ${ErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL.number}", "completed SKIPPED"),
            shown,
        )
    }

    @Test
    fun legacyShowActionsCallTheListenerTheyWereMadeFor() {
        val calls = mutableListOf<String>()
        val listeners = object : Listeners {
            override fun onLeftApplication(placementId: String) { calls.add("left") }
            override fun onRewarded(placementId: String) { calls.add("rewarded") }
            override fun onClick(placementId: String) { calls.add("click") }
            override fun onComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) { calls.add("complete $state") }
            override fun onError(placementId: String, error: UnityAds.UnityAdsShowError, message: String) { calls.add("error $error $message") }
            override fun onStart(placementId: String) { calls.add("start") }
        }
        (0..3).forEach { LegacyShowSelectorAction(listeners, "p", it).invoke() }
        // An error action passes the show error and its message to onError.
        LegacyShowErrorAction(listeners, "p", UnityAds.UnityAdsShowError.EXPIRED, "gone").invoke()
        // Given a ShowStatus, the action reports completion, so SKIPPED arrives at onComplete.
        LegacyShowErrorAction(listeners, "p", ShowStatus.SKIPPED, null).invoke()
        assertEquals(listOf("start", "rewarded", "click", "left", "error EXPIRED gone", "complete SKIPPED"), calls)
    }

    @Test
    fun nonInitSignalsWarmOnceAndReportTheOutcome() = runTest {
        val dispatcher = StandardTestDispatcher(testScheduler)
        var warmed = 0
        // The warm lambda counts its runs, and the same instance is invoked twice.
        val warm = AndroidWarmNonInitSignals(this, dispatcher, { warmed++ }, diagnostics, logger)
        // The second call on the same instance does not warm again: warmed ends at 1, and only one
        // success time is reported.
        warm()
        warm()
        advanceUntilIdle()
        // A warm lambda that throws reports a failure time and logs its message with a prefix
        // instead of letting the exception escape.
        AndroidWarmNonInitSignals(this, dispatcher, { error("no signals") }, diagnostics, logger)()
        advanceUntilIdle()
        assertEquals(1, warmed)
        assertEquals(listOf("native_warm_non_init_signals_success_time", "native_warm_non_init_signals_failure_time"), diagnostics.names())
        assertEquals(listOf("Failed to warm non-init signals: no signals"), errors)
    }
}
