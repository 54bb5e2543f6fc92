/*
 * Decides, for each WebView navigation in the embedded browser, whether to load it in place, open
 * an app, open it externally or cancel it, and reports page progress and errors to the listener.
 * Main-frame requests go through handleUrlLoading, which derives an open trigger from redirect
 * status and gesture recency, then through handleNavigation, which applies the policy's URL
 * classification. pendingUrl and lastFailedUrl are shared between the SSL and generic error
 * callbacks so that one main-frame failure shows one error view. The platform overrides add
 * logging and hooks, then delegate to the handle methods.
 */
package com.vungle.ads.internal.embeddedbrowser

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager
import com.safedk.android.utils.Logger
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.DebugLog

/**
 * Any monotonic millisecond source works as clock, because only its difference from
 * lastNavigationTime is compared.
 */
internal class EmbeddedBrowserWebViewClient(
    private val policy: EmbeddedBrowserPolicy,
    private val listener: EmbeddedBrowserListener,
    private val clock: () -> Long = UptimeClock,
) : WebViewClient() {
    companion object {
        private const val TAG = "EmbeddedBrowser"

        // A main-frame navigation with a gesture counts as a user tap only within this
        // window after the last recorded navigation time.
        private const val USER_GESTURE_WINDOW_MS = 1000L
    }

    /**
     * Null until recordNavigationTime runs; while it is null, no main-frame navigation counts as a
     * user tap.
     */
    private var lastNavigationTime: Long? = null
    /**
     * The main-frame URL expected to load next, set by setPendingUrl or when handleUrlLoading lets
     * the WebView load a URL itself; SSL errors on any other URL show no error view.
     */
    private var pendingUrl: String? = null
    /**
     * The URL whose SSL failure was already shown; handleReceivedError skips it so the same
     * failure is not reported twice, and it is cleared whenever a new pending URL is set.
     */
    private var lastFailedUrl: String? = null
    /**
     * Whether app opens and custom schemes are permitted for the current navigation chain:
     * redirects inherit it, a main-frame navigation without a recent gesture clears it, and
     * setPendingUrl or a recent tap sets it again.
     */
    private var gestureAllowed = true

    fun recordNavigationTime() {
        lastNavigationTime = clock()
    }

    /**
     * Starts a fresh load, so app-open permission is restored and any earlier SSL failure is
     * forgotten.
     */
    fun setPendingUrl(url: String) {
        gestureAllowed = true
        pendingUrl = url
        lastFailedUrl = null
    }

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean,
    ) {
        // canGoBack and canGoForward need the view, so nothing is updated without it.
        if (view == null) {
            return
        }
        DebugLog.d(TAG, "[page] committed ${UrlUtils.redactUrl(url)}")
        listener.updateDomainLabel(url)
        listener.updateNavigationState(view.canGoBack(), view.canGoForward())
    }

    override fun onPageCommitVisible(
        view: WebView?,
        url: String?,
    ) {
        DebugLog.d(TAG, "[page] visible ${UrlUtils.redactUrl(url)}")
        listener.updateDomainLabel(url)
        val activity = listener as EmbeddedBrowserActivity
        // The page is marked visible only while loadFailed is false, so a late commit does not
        // replace a shown error state.
        if (!activity.loadFailed) {
            activity.pageVisible = true
            activity.updateLoadingState()
        }
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        DebugLog.d(TAG, "[page] finished ${UrlUtils.redactUrl(url)}")
        listener.pageFinished(url)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // Every SSL error cancels its request, whether or not it belongs to the pending load.
        handler?.cancel()
        val url = error?.url
        // Only the pending main-frame load surfaces an error view.
        if (url == null || url != pendingUrl) {
            return
        }
        DebugLog.d(TAG, "[page] main-frame ssl error primary=${error.primaryError} url=${UrlUtils.redactUrl(url)}")
        // Recorded so that the generic error callback for the same URL does not show the error
        // view a second time.
        lastFailedUrl = url
        listener.showLoadError(url, WebViewClient.ERROR_FAILED_SSL_HANDSHAKE)
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
        DebugLog.e(TAG, "render process gone")
        val activity = listener as EmbeddedBrowserActivity
        // The error is tracked only when a request is present; the activity finishes either way.
        activity.request?.let {
            EmbeddedBrowserMetrics.trackError(
                Sdk.SDKError.Reason.EMBEDDED_BROWSER_NAVIGATION_FAILED,
                it.source,
                it.logEntry,
                "reason=render_process_gone",
            )
        }
        activity.finishReason = "render_process_gone"
        activity.finish()
        // Returning true tells the WebView the renderer crash was handled, so the app process is
        // not killed along with it.
        return true
    }

    fun handlePageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        // Clearing loadFailed at each page start lets the next commit mark the page visible again.
        DebugLog.d(TAG, "[page] started ${UrlUtils.redactUrl(url)}")
        (listener as EmbeddedBrowserActivity).loadFailed = false
    }

    fun handleReceivedErrorLegacy(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
    }

    fun handleUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val url = request.url.toString()
        // Subframes open nothing except a custom scheme, and only while gestureAllowed is set;
        // returning false lets the frame load the URL itself.
        if (!request.isForMainFrame) {
            if (gestureAllowed && EmbeddedBrowserUrls.hasCustomScheme(url) &&
                listener.tryOpenCustomScheme(request.hasGesture(), url)
            ) {
                DebugLog.d(TAG, "[nav] SUBFRAME custom scheme opened the advertiser app")
                return true
            }
            val reason = if (EmbeddedBrowserUrls.hasCustomScheme(url)) "custom scheme not opened" else "loaded in the frame"
            DebugLog.d(
                TAG,
                "[nav] SUBFRAME $reason gesture=${request.hasGesture()} url=${UrlUtils.redactUrl(url)}",
            )
            return false
        }
        val isRedirect: Boolean? = request.isRedirect
        val trigger: BrowserOpenTrigger?
        if (isRedirect == true) {
            trigger = if (gestureAllowed) BrowserOpenTrigger.REDIRECT else null
        } else {
            val hasGesture = request.hasGesture()
            val lastTime = lastNavigationTime
            // Example: with lastNavigationTime 5000 and a clock of 5800, the gap is 800, which is
            // at most 1000, so this is a USER_TAP; at 6200 the gap is 1200, the navigation gets no
            // trigger, and later redirects inherit gestureAllowed = false.
            if (lastTime != null && hasGesture && clock() - lastTime <= USER_GESTURE_WINDOW_MS) {
                trigger = BrowserOpenTrigger.USER_TAP
                gestureAllowed = true
            } else {
                gestureAllowed = false
                trigger = null
            }
        }
        val shouldHandle =
            handleNavigation(
                url,
                "mainFrame gesture=${request.hasGesture()} redirect=$isRedirect app_check=${trigger != null}",
                trigger,
                request.hasGesture(),
            )
        // When the WebView loads the URL itself, that URL becomes the pending load that SSL errors
        // are matched against.
        if (!shouldHandle) {
            pendingUrl = url
            lastFailedUrl = null
        }
        return shouldHandle
    }

    fun handleReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // Only main-frame failures surface the error view.
        if (request != null && request.isForMainFrame) {
            // Already reported through onReceivedSslError.
            if (request.url.toString() == lastFailedUrl) {
                return
            }
            // A null error gives the text "null: null" here and passes a null error code to
            // showLoadError.
            val description = "${error?.errorCode}: ${error?.description}"
            DebugLog.d(TAG, "[page] main-frame error $description url=${UrlUtils.redactUrl(request.url.toString())}")
            listener.showLoadError(request.url.toString(), error?.errorCode)
        }
    }

    /**
     * Returns true to cancel the WebView load; in-app opens need a non-null trigger, so a null
     * trigger can only lead to an external open, and only when external open is enabled.
     */
    fun handleNavigation(
        url: String,
        description: String,
        trigger: BrowserOpenTrigger?,
        hasGesture: Boolean,
    ): Boolean {
        val decision = UrlUtils.classifyUrl(url, policy)
        DebugLog.d(
            TAG,
            "[nav] $description decision=${decision.javaClass.simpleName} url=${UrlUtils.redactUrl(url)}",
        )
        // When tryOpenApp is not attempted or fails, false is returned and the URL loads inside
        // the browser.
        return when (decision) {
            is OpenInAppBehavior -> trigger != null && listener.tryOpenApp(url, trigger)
            is OpenExternalBehavior ->
                if (listener.isExternalOpenEnabled()) {
                    // The result of openExternally alone decides whether the load is cancelled.
                    listener.openExternally(url)
                } else {
                    trigger != null && listener.tryOpenApp(url, trigger)
                }
            else -> {
                // Any other classification is always cancelled; a custom scheme is tried first,
                // but its result does not change the return value.
                if (gestureAllowed && EmbeddedBrowserUrls.hasCustomScheme(url)) {
                    listener.tryOpenCustomScheme(hasGesture, url)
                }
                DebugLog.d(TAG, "non-http(s) navigation cancelled")
                true
            }
        }
    }

    fun handleLegacyUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        // A null URL is left for the WebView to handle.
        if (url == null) {
            return false
        }
        // With no trigger and no gesture, this path never opens an app for an in-app URL.
        return handleNavigation(url, "legacy", null, false)
    }

    override fun onLoadResource(
        view: WebView?,
        url: String?,
    ) {
        super.onLoadResource(view, url)
        // Each loaded resource is reported to the creative-info hook after the default handling.
        CreativeInfoManager.onResourceLoaded("com.vungle", view, url)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        Logger.d("LiftoffMonetize|SafeDK: Execution> Lcom/vungle/ads/internal/embeddedbrowser/i0;->onPageStarted(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V")
        BrandSafetyUtils.onWebViewPageStarted("com.vungle", view, url)
        handlePageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        Logger.d("LiftoffMonetize|SafeDK: Execution> Lcom/vungle/ads/internal/embeddedbrowser/i0;->onReceivedError(Landroid/webkit/WebView;ILjava/lang/String;Ljava/lang/String;)V")
        BrandSafetyUtils.onWebViewReceivedError("com.vungle", view, errorCode, description, failingUrl)
        handleReceivedErrorLegacy(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        Logger.d("LiftoffMonetize|SafeDK: Execution> Lcom/vungle/ads/internal/embeddedbrowser/i0;->onReceivedError(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V")
        BrandSafetyUtils.onWebViewReceivedError("com.vungle", view, request, error)
        handleReceivedError(view, request, error)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // The default response from super is given to the hook, and whatever the hook returns is
        // what the WebView receives.
        return CreativeInfoManager.onWebViewResponseWithHeaders(
            "com.vungle",
            view,
            request,
            super.shouldInterceptRequest(view, request),
        )
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        Logger.d("LiftoffMonetize|SafeDK: Execution> Lcom/vungle/ads/internal/embeddedbrowser/i0;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z")
        // The decision is computed first so that the brand-safety hook receives the same value
        // that is returned to the WebView.
        val shouldOverride = handleUrlLoading(view, request)
        BrandSafetyUtils.onShouldOverrideUrlLoading("com.vungle", view, request, shouldOverride)
        return shouldOverride
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        Logger.d("LiftoffMonetize|SafeDK: Execution> Lcom/vungle/ads/internal/embeddedbrowser/i0;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Ljava/lang/String;)Z")
        // Same order as the request-based overload, using the legacy handler, which gives no
        // trigger.
        val shouldOverride = handleLegacyUrlLoading(view, url)
        BrandSafetyUtils.onShouldOverrideUrlLoading("com.vungle", view, url, shouldOverride)
        return shouldOverride
    }
}
