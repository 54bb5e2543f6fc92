package com.vungle.ads.internal.embeddedbrowser

import android.content.Context
import com.vungle.ads.internal.ui.AdPayload
import com.vungle.ads.internal.util.AnalyticsContext
import com.vungle.ads.internal.util.DebugLog
import com.vungle.ads.internal.util.Utility

/**
 * Single entry point for ad-click handling from the banner/video clients.
 *
 * Order of attempts: the click URL as a deep link, then a direct external open allowed by
 * the resolved policy, then the embedded browser, and finally opening [url] externally.
 */
internal object EmbeddedBrowserClickHandler {
    private const val TAG = "EmbeddedBrowserClickFlow"

    fun handleAdClick(
        context: Context,
        url: String?,
        clickUrl: String?,
        resolution: ClickBehavior,
        source: EmbeddedBrowserType,
        logEntry: AnalyticsContext?,
        ad: AdPayload?,
        coordinator: EmbeddedBrowserManager,
        owner: Any,
        onAdClick: () -> Unit,
        onAdLeftApplication: () -> Unit,
    ) {
        // A second ad click while the embedded browser is already presented is consumed
        // without firing click tracking again.
        if (resolution is EnabledState && coordinator.isActive()) {
            DebugLog.d(TAG, "browser already active, click consumed")
            return
        }

        // Try the click URL as a deep link first; on success both callbacks fire and no browser or
        // fallback is attempted.
        if (clickUrl != null && Utility.openUrl(clickUrl, null, context, logEntry, ad, naturallyDeferred = true)) {
            onAdClick()
            onAdLeftApplication()
            return
        }

        // Resolved policy; null when the embedded browser is not to be used for this click.
        val policy = EmbeddedBrowserMetrics.resolvePolicy(resolution, source, logEntry)

        // A policy may allow opening the url directly in another app; that path logs the app open
        // and skips the embedded browser.
        if (policy != null && EmbeddedBrowserUrls.shouldOpenExternal(context, url, policy)) {
            EmbeddedBrowserMetrics.trackAppOpened(source, logEntry, BrowserOpenTrigger.CLICK_URL)
            onAdClick()
            onAdLeftApplication()
            return
        }

        // A null policy means no embedded browser, so opened stays false and the external fallback
        // below runs.
        val opened = policy != null && coordinator.launch(context, policy, source, logEntry, owner, url, onAdLeftApplication)

        // Click tracking fires once whether or not the browser opened; leaving the application is
        // reported only when something external actually opened.
        onAdClick()

        // The browser did not open: fall back to opening the ad url externally.
        if (!opened && Utility.openUrl(null, url, context, logEntry, naturallyDeferred = true)) {
            onAdLeftApplication()
        }
    }
}
