/*
 * Tests the ad-click path into the embedded browser under Robolectric. Each click goes through
 * EmbeddedBrowserClickHandler.handleAdClick with a ClickBehavior resolved from an index into a
 * settings list. The click then starts EmbeddedBrowserActivity, hands a deep link or landing page
 * to an installed app, or falls back. All tests share the EmbeddedBrowserManager object state and
 * the AnalyticsClient.reported list, so reset must clear both before each test. Started intents
 * are read back from the shadow application in order, and installAppFor registers the intent
 * filters that let those intents resolve.
 */
package com.vungle.ads.internal.embeddedbrowser

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.PlatformServiceLookup
import com.vungle.ads.internal.model.EmbeddedBrowserSettings
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ad click flow into the embedded browser, and the browser's own navigation rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmbeddedBrowserTest {
    /**
     * Every intent started on this application is queued by its shadow; nextStartedActivity pops
     * one per call and gives null when none is queued.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Identity token handed to every click as the ad's owner; tests pass fresh Any() instances to
     * show that only this exact object acts as owner.
     */
    private val owner = Any()
    /**
     * Raised by the first callback handed to handleAdClick; a click consumed while a browser is
     * already up leaves it unchanged.
     */
    private var clicks = 0
    /**
     * Raised by the second callback handed to handleAdClick; after a deep link it reads 1, and
     * after a landing-page fallback it reads 2.
     */
    private var leftApp = 0

    @Before
    fun reset() {
        // EmbeddedBrowserManager is a singleton, so a browser, owner or pending launch left by one
        // test would make the next see a busy slot.
        EmbeddedBrowserManager.pendingState = null
        EmbeddedBrowserManager.activityRef = null
        EmbeddedBrowserManager.ownerRef = null
        EmbeddedBrowserManager.active = false
        // Entries have the form "EVENT|key=value;key=value"; clearing the list lets tests compare
        // it whole.
        AnalyticsClient.reported.clear()
        // As on a device, starting an intent that no activity takes throws.
        shadowOf(app).checkActivities(true)
    }

    /** Installs an app that views https links of [host] (or links of [scheme]). */
    private fun installAppFor(host: String?, scheme: String = "https") {
        // The package name carries the scheme, so "myapp" and "https" installs get separate
        // components, while two https hosts share "com.other.https" and only gain another filter.
        val component = ComponentName("com.other.$scheme", "com.other.Main")
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme(scheme)
            // With a null host the filter takes every link of the scheme, as the "myapp" install
            // needs.
            if (host != null) addDataAuthority(host, null)
        })
    }

    /**
     * Uses the NATIVE type, which shows up as source=native in reported events; the two counters
     * are wired in as the click and left-app callbacks.
     */
    private fun click(url: String, clickUrl: String?, resolution: ClickBehavior) =
        EmbeddedBrowserClickHandler.handleAdClick(
            app, url, clickUrl, resolution, EmbeddedBrowserType.NATIVE, null, null,
            EmbeddedBrowserManager, owner, { clicks++ }, { leftApp++ },
        )

    /**
     * Index "0" picks the single settings entry. The started intent must be popped before building
     * the activity; setup() drives it to resumed, and by then it is the manager's activityRef.
     */
    private fun openBrowser(settings: EmbeddedBrowserSettings): EmbeddedBrowserActivity {
        click(LANDING, null, ClickBehaviorFactory.resolveClickBehavior("0", listOf(settings)))
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(EmbeddedBrowserActivity::class.java, intent).setup().get()
    }

    @Test
    fun aClickGoesToTheDeepLinkTheBrowserOrOutsideByItsPolicy() {
        // Settings that only set iiUrl still resolve to a behaviour that opens the browser.
        val resolution = ClickBehaviorFactory.resolveClickBehavior("0", listOf(EmbeddedBrowserSettings(iiUrl = "ii")))
        click(LANDING, null, resolution)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(EmbeddedBrowserActivity::class.java.name, started.component!!.className)
        assertTrue(EmbeddedBrowserManager.isActive())
        assertEquals(1, clicks)
        assertEquals(0, leftApp)
        assertEquals(listOf("EMBEDDED_BROWSER_REQUEST|source=native"), AnalyticsClient.reported)

        // Building the activity from the captured intent makes it load the landing URL and
        // register itself with the manager.
        val activity = Robolectric.buildActivity(EmbeddedBrowserActivity::class.java, started).setup()
        assertEquals(LANDING, shadowOf(activity.get().webView).lastLoadedUrl)
        assertSame(activity.get(), EmbeddedBrowserManager.activityRef?.get())
        // A second click while the browser is up is consumed, with no click tracked again.
        click(LANDING, null, resolution)
        assertEquals(1, clicks)
        assertNull(shadowOf(app).nextStartedActivity)
        // Destroying the activity is what clears the manager's active flag.
        activity.destroy()
        assertFalse(EmbeddedBrowserManager.isActive())

        // A deep link that an app takes goes there, and the browser stays shut.
        installAppFor("deep.example")
        // The deep link is tried first; once an app takes it, no browser starts and both callbacks
        // fire.
        click(LANDING, "https://deep.example/x", resolution)
        assertEquals("https://deep.example/x", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(2, clicks)
        assertEquals(1, leftApp)

        // A bad index opens no browser; the landing page goes to whatever app takes it.
        AnalyticsClient.reported.clear()
        installAppFor("landing.example")
        // Index "-1" resolves to an invalid result with reason "negative". The click logs request,
        // invalid index and fallback in that order, and the landing page goes to the app installed
        // just above.
        click(LANDING, null, ClickBehaviorFactory.resolveClickBehavior("-1", listOf(EmbeddedBrowserSettings())))
        assertEquals(LANDING, shadowOf(app).nextStartedActivity.dataString)
        assertEquals(2, leftApp)
        assertEquals(
            listOf(
                "EMBEDDED_BROWSER_REQUEST|source=native",
                "EMBEDDED_BROWSER_INVALID_INDEX|source=native;reason=negative",
                "EMBEDDED_BROWSER_FALLBACK|source=native;reason=invalid_index",
            ),
            AnalyticsClient.reported,
        )
        // Two lookups on the same application return one shared instance.
        assertSame(PlatformServiceLookup(app)(), PlatformServiceLookup(app)())
    }

    @Test
    fun clickBehaviorComesFromTheIndexIntoTheConfigs() {
        val configs = listOf(EmbeddedBrowserSettings(), EmbeddedBrowserSettings(iiUrl = "https://ii.example"))
        // A null config list gives the default behaviour whatever the index.
        assertSame(DefaultClickBehavior.instance, ClickBehaviorFactory.resolveClickBehavior("1", null))
        // "1.5" fails as non_integer; with two configs only "0" and "1" are in range, so "2" is
        // out_of_bounds.
        assertEquals(InvalidResolution("non_integer"), ClickBehaviorFactory.resolveClickBehavior("1.5", configs))
        assertEquals(InvalidResolution("out_of_bounds"), ClickBehaviorFactory.resolveClickBehavior("2", configs))
        // A missing index takes the first config, which sets nothing.
        assertSame(NoConfigBehavior.instance, ClickBehaviorFactory.resolveClickBehavior(null, configs))
        // Index 1 picks the config with iiUrl set and yields an EnabledState carrying the compiled
        // policy.
        val enabled = ClickBehaviorFactory.resolveClickBehavior("1", configs) as EnabledState
        assertEquals("https://ii.example", enabled.policy.iiUrl)

        // Neither behaviour yields a policy. Together the two calls report exactly one request and
        // one disabled_config fallback, both tagged template.
        assertNull(EmbeddedBrowserMetrics.resolvePolicy(NoConfigBehavior.instance, EmbeddedBrowserType.TEMPLATE, null))
        assertNull(EmbeddedBrowserMetrics.resolvePolicy(DefaultClickBehavior.instance, EmbeddedBrowserType.TEMPLATE, null))
        assertEquals(
            listOf("EMBEDDED_BROWSER_REQUEST|source=template", "EMBEDDED_BROWSER_FALLBACK|source=template;reason=disabled_config"),
            AnalyticsClient.reported,
        )
    }

    @Test
    fun policyIsCompiledFromTheSettings() {
        // "[" does not compile as a regex, and an empty iiUrl becomes null rather than an empty
        // string.
        val invalid = PolicyFactory.buildPolicy(EmbeddedBrowserSettings(storeViewPattern = "[", iiUrl = ""))!!
        assertEquals("invalid_regex", invalid.storeViewPatternInvalid)
        // A store view rule, even a broken one, turns the app-store rule off.
        assertNull(invalid.appStoreUrlPattern)
        assertNull(invalid.iiUrl)
        // A pattern of 2049 characters is rejected for length before it is compiled.
        assertEquals("over_length", PolicyFactory.buildPolicy(EmbeddedBrowserSettings(storeViewPattern = "a".repeat(2049)))!!.storeViewPatternInvalid)

        // Whitelist entries are trimmed and lower-cased, so " MyApp " becomes "myapp". With no
        // appStoreUrlPattern given, the shared default store pattern is used.
        val defaults = PolicyFactory.buildPolicy(EmbeddedBrowserSettings(schemeWhitelist = listOf(" MyApp ")))!!
        assertSame(StoreUrlPatterns.storePattern, defaults.appStoreUrlPattern)
        assertEquals(setOf("myapp"), defaults.schemeWhitelist)
        // An explicitly empty app-store pattern turns the rule off instead of taking the default.
        assertNull(PolicyFactory.buildPolicy(EmbeddedBrowserSettings(appStoreUrlPattern = ""))!!.appStoreUrlPattern)

        // Three policies produce two events: a broken store view pattern, then a valid one with no
        // iiUrl. The default policy reports nothing.
        EmbeddedBrowserMetrics.trackInvalidStoreRule(invalid, EmbeddedBrowserType.NATIVE, null)
        EmbeddedBrowserMetrics.trackInvalidStoreRule(
            PolicyFactory.buildPolicy(EmbeddedBrowserSettings(storeViewPattern = "store"))!!, EmbeddedBrowserType.NATIVE, null,
        )
        EmbeddedBrowserMetrics.trackInvalidStoreRule(defaults, EmbeddedBrowserType.NATIVE, null)
        assertEquals(
            listOf(
                "EMBEDDED_BROWSER_INVALID_STORE_RULE|source=native;mode=inline_install;reason=invalid_pattern",
                "EMBEDDED_BROWSER_INVALID_STORE_RULE|source=native;mode=inline_install;reason=missing_ii_url",
            ),
            AnalyticsClient.reported,
        )
    }

    @Test
    fun urlsAreValidatedRedactedAndClassified() {
        // Result codes as shown: 1 for empty, 2 for a malformed URL (a space in the host, or no
        // host), 3 for an unsupported scheme, 0 for a valid https URL.
        assertEquals(1, UrlUtils.validateUrl(""))
        assertEquals(2, UrlUtils.validateUrl("https://exa mple.com"))
        assertEquals(2, UrlUtils.validateUrl("https:///path"))
        assertEquals(3, UrlUtils.validateUrl("ftp://example.com"))
        assertEquals(0, UrlUtils.validateUrl(LANDING))
        // Redaction keeps scheme, host and port and drops user info, path and query. A URL with no
        // authority keeps only its scheme.
        assertEquals("https://host.example:8443", UrlUtils.redactUrl("https://user:pw@host.example:8443/p?q=secret"))
        assertEquals("tel:<redacted>", UrlUtils.redactUrl("tel:555"))
        // Matching ignores scheme and host case, the default port 443, a trailing slash and the
        // fragment, but not a different query value.
        assertTrue(UrlUtils.urlsMatch("HTTPS://Example.com:443/a/?q=1#top", "https://example.com/a?q=1"))
        assertFalse(UrlUtils.urlsMatch("https://example.com/a?q=1", "https://example.com/a?q=2"))
        // The about:blank check ignores case and allows a fragment, but extra characters after
        // "blank" fail it.
        assertTrue(UrlUtils.isAboutBlank("about:BLANK#x"))
        assertFalse(UrlUtils.isAboutBlank("about:blankx"))

        val storeView = PolicyFactory.buildPolicy(EmbeddedBrowserSettings(storeViewPattern = "/offer/"))!!
        val appStore = PolicyFactory.buildPolicy(EmbeddedBrowserSettings(iiUrl = "ii"))!!
        // about:blank stays in the browser, an unknown custom scheme gets the default handling,
        // and a store host goes out. A host that only begins with the store domain stays in.
        assertSame(OpenInAppBehavior.instance, UrlUtils.classifyUrl("about:blank", appStore))
        assertSame(OpenDefaultBehavior.instance, UrlUtils.classifyUrl("myapp://open", appStore))
        assertSame(OpenExternalBehavior.instance, UrlUtils.classifyUrl("https://play.google.com/store", appStore))
        assertSame(OpenInAppBehavior.instance, UrlUtils.classifyUrl("https://play.google.com.evil.example/", appStore))
        // With a store view rule, only that rule sends a page out.
        assertSame(OpenExternalBehavior.instance, UrlUtils.classifyUrl("https://shop.example/offer/1", storeView))
        assertSame(OpenInAppBehavior.instance, UrlUtils.classifyUrl("https://play.google.com/store", storeView))

        // http in any case is not custom, and a scheme starting with a digit is not counted as
        // one.
        assertTrue(EmbeddedBrowserUrls.hasCustomScheme("myapp://open"))
        assertFalse(EmbeddedBrowserUrls.hasCustomScheme("HTTP://example.com"))
        assertFalse(EmbeddedBrowserUrls.hasCustomScheme("1app:x"))
        assertTrue(EmbeddedBrowserUrls.isBlockedByPolicy("https://shop.example/", appStore))
        assertFalse(EmbeddedBrowserUrls.isBlockedByPolicy("https://play.google.com/store", appStore))
        assertFalse(EmbeddedBrowserUrls.isBlockedByPolicy("https://shop.example/offer/1", storeView))
        // Host matching here ignores case, even under a store view policy.
        assertTrue(EmbeddedBrowserUrls.isAllowedByPolicy("https://Play.Google.com/x", storeView))
    }

    /**
     * Fake request in which only URL, main frame, redirect and gesture vary; method and headers
     * are fixed.
     */
    private fun request(url: String, gesture: Boolean, redirect: Boolean = false, mainFrame: Boolean = true) =
        object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = redirect
            override fun hasGesture() = gesture
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

    @Test
    fun theBrowserOpensAppsAndSchemesOnlyAsItsClientDecides() {
        val activity = openBrowser(EmbeddedBrowserSettings(schemeWhitelist = listOf("myapp")))
        // The client reads time through this lambda, so changing now moves its clock without
        // waiting.
        var now = 5000L
        val policy = activity.request!!.policy
        // A client built here shares the activity's policy, so its decisions can be driven call by
        // call.
        val client = EmbeddedBrowserWebViewClient(policy, activity) { now }
        val view = activity.webView!!
        // Without these installs, starting the resulting intents would throw, because reset turned
        // on activity checking.
        installAppFor(null, "myapp")
        installAppFor("shop.example")
        installAppFor("play.google.com")

        // Custom schemes are always kept from the page; only a listed one opens its app, and only
        // after a touch.
        client.recordNavigationTime()
        // True means the WebView must not load the URL; an unlisted scheme is consumed while
        // nothing starts.
        assertTrue(client.handleUrlLoading(view, request("other://x", gesture = true)))
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(client.handleUrlLoading(view, request("myapp://open", gesture = true)))
        assertEquals("myapp://open", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(1, leftApp)

        // A store link leaves the browser.
        assertTrue(client.handleUrlLoading(view, request("https://play.google.com/store/apps/details?id=x", gesture = false)))
        assertEquals("https://play.google.com/store/apps/details?id=x", shadowOf(app).nextStartedActivity.dataString)

        // A tap within a second of the touch may open the app for a page; later ones, and their
        // redirects, load in the browser.
        client.recordNavigationTime()
        // 5800 minus 5000 is 800 ms, within the one-second window, so the app opens and a user_tap
        // event is logged.
        now = 5800L
        assertTrue(client.handleUrlLoading(view, request("https://shop.example/item", gesture = true)))
        assertTrue(AnalyticsClient.reported.contains("EMBEDDED_BROWSER_APP_OPENED|source=native;trigger=user_tap"))
        // 6200 minus 5000 is 1200 ms, past the window, so the page loads in the browser (false).
        now = 6200L
        assertFalse(client.handleUrlLoading(view, request("https://shop.example/item", gesture = true)))
        assertFalse(client.handleUrlLoading(view, request("https://shop.example/next", gesture = false, redirect = true)))
        // Sub-frame requests are left to the WebView, even for a listed scheme.
        assertFalse(client.handleUrlLoading(view, request("myapp://open", gesture = true, mainFrame = false)))
        // Drops intents started above so later reads begin empty.
        shadowOf(app).clearNextStartedActivities()

        // A failed main-frame load shows the error; the page then never counts as visible.
        client.handleReceivedError(view, request("https://shop.example/next", gesture = false), null)
        // Only a main-frame error marks the load as failed, and after that a commit does not set
        // pageVisible.
        assertTrue(activity.loadFailed)
        client.onPageCommitVisible(view, "https://shop.example/next")
        assertFalse(activity.pageVisible)
        client.handleReceivedError(view, request("https://cdn.example/a.js", gesture = false, mainFrame = false), null)
    }

    @Test
    fun oneBrowserAtATimeIsReleasedDismissedAndNavigated() {
        var activity = openBrowser(EmbeddedBrowserSettings(iiUrl = "ii"))
        val policy = activity.request!!.policy
        // Another ad's click while it is open is consumed without a second browser.
        assertTrue(LaunchBrowserAction(app, policy, EmbeddedBrowserType.NATIVE, null, Any(), LANDING, null)())
        assertNull(shadowOf(app).nextStartedActivity)
        // An ftp landing URL is refused with false and logged as unsupported_scheme.
        assertFalse(LaunchBrowserAction(app, policy, EmbeddedBrowserType.NATIVE, null, Any(), "ftp://x", null)())
        assertTrue(AnalyticsClient.reported.contains("EMBEDDED_BROWSER_INVALID_LANDING_URL|source=native;reason=unsupported_scheme"))

        // Releasing the ad keeps the browser but drops the ad's callback; only its owner may.
        ReleaseOwnerAction(Any())()
        assertNotNull(activity.request!!.onAppOpened)
        EmbeddedBrowserManager.releaseForOwner(owner)
        assertNull(EmbeddedBrowserManager.ownerRef)
        assertNull(activity.request!!.onAppOpened)
        // Once released, the owner's dismissal no longer closes the browser.
        DismissAction(owner)()
        assertFalse(activity.isFinishing)

        // Back walks the page history, then closes the browser.
        val web = shadowOf(activity.webView)
        // Back calls goBack while history exists; otherwise it finishes with reason "back".
        web.setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        web.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals("back", activity.finishReason)
        // The activity was never destroyed through its controller, so the manager is told by hand;
        // this frees the slot for the next openBrowser.
        EmbeddedBrowserManager.onActivityDestroyed(activity)

        // A dismissed ad closes the browser it opened.
        activity = openBrowser(EmbeddedBrowserSettings(iiUrl = "ii"))
        // The owner's dismissal finishes the browser at once, before the looper runs, with reason
        // "ad_dismissed".
        EmbeddedBrowserManager.scheduleOwnerRelease(owner)
        assertTrue(activity.isFinishing)
        assertEquals("ad_dismissed", activity.finishReason)
        EmbeddedBrowserManager.onActivityDestroyed(activity)

        // A browser that never starts frees the slot after five seconds.
        assertTrue(EmbeddedBrowserManager.launch(app, policy, EmbeddedBrowserType.NATIVE, null, owner, LANDING, null))
        assertTrue(EmbeddedBrowserManager.isActive())
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertFalse(EmbeddedBrowserManager.isActive())
        assertNull(EmbeddedBrowserManager.pendingState)
    }

    private companion object {
        /**
         * A plain https URL that validateUrl accepts with 0.
         */
        const val LANDING = "https://landing.example/offer"
    }
}
