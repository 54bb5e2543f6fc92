/*
 * Shows one browsing request per activity: onCreate takes the pending request from
 * EmbeddedBrowserManager, builds a toolbar above a WebView and starts loading the URL. The WebView
 * gets an EmbeddedBrowserWebViewClient holding the request's policy, with this activity as its
 * listener. The listener overrides update the toolbar and try to open apps; a successful open
 * invokes the request's onAppOpened, and the two tryOpen paths also record a metric. finishReason
 * is set before the activity's own finish calls and logged in onDestroy.
 */
package com.vungle.ads.internal.embeddedbrowser

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.vungle.ads.internal.util.DebugLog
import com.vungle.ads.internal.util.Utility

/**
 * The embedded browser: takes the request that [EmbeddedBrowserManager] holds for it, loads its URL
 * in a WebView under the request's policy and acts on what [EmbeddedBrowserWebViewClient] decides.
 */
class EmbeddedBrowserActivity : Activity(), EmbeddedBrowserListener {
    /**
     * Null before onCreate takes a request and on the no_request path. Then tryOpenCustomScheme
     * returns false, appOpened does nothing, and isExternalOpenEnabled yields true because the
     * whole chain is null.
     */
    var request: EmbeddedBrowserRequest? = null
    var finishReason: String? = null
    /**
     * Once loadFailed is set, pageFinished no longer marks the page visible, so a failed load
     * keeps its error text and the progress bar stays hidden.
     */
    var loadFailed = false
    var pageVisible = false

    var webView: WebView? = null
    private var client: EmbeddedBrowserWebViewClient? = null
    private lateinit var backButton: Button
    private lateinit var forwardButton: Button
    private lateinit var domainLabel: TextView
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = EmbeddedBrowserManager.consumeState()
        // With no pending request the activity finishes before any view exists, so nothing on this
        // path may touch the lateinit views.
        if (state == null) {
            finishReason = "no_request"
            finish()
            return
        }
        request = state
        requestedOrientation = state.requestedOrientation
        EmbeddedBrowserManager.registerActivity(this)

        val view = WebViewFactory(this)
        view.settings.javaScriptEnabled = true
        val client = EmbeddedBrowserWebViewClient(state.policy, this)
        view.webViewClient = client
        backButton = Button(this).apply { text = "Back"; setOnClickListener { GoBackAction(view)() } }
        forwardButton = Button(this).apply { text = "Forward"; setOnClickListener { GoForwardAction(view)() } }
        val closeButton = Button(this).apply {
            text = "Close"
            setOnClickListener { a(this@EmbeddedBrowserActivity, it) }
        }
        domainLabel = TextView(this)
        progress = ProgressBar(this)
        val bar = LinearLayout(this)
        bar.addView(backButton)
        bar.addView(forwardButton)
        // Zero width with weight 1 gives the label the toolbar's spare width; the WebView below
        // takes the spare height the same way.
        bar.addView(domainLabel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(progress)
        bar.addView(closeButton)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(bar)
        root.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        webView = view
        this.client = client

        updateNavigationState(false, false)
        updateDomainLabel(state.url)
        client.setPendingUrl(state.url)
        view.loadUrl(state.url)
        updateLoadingState()
    }

    /** A touch starts the window in which the page's next navigation counts as the user's tap. */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN stamps the time, so moves and the lift of the same touch don't restart
        // it; every event is still passed on.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) client?.recordNavigationTime()
        return super.dispatchTouchEvent(event)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val view = webView
        // Back walks the WebView's history first and closes the browser only when none is left.
        if (view != null && view.canGoBack()) {
            GoBackAction(view)()
        } else {
            finishReason = "back"
            finish()
        }
    }

    override fun onDestroy() {
        DebugLog.debug("EmbeddedBrowser", "[close] reason=$finishReason")
        EmbeddedBrowserManager.onActivityDestroyed(this)
        // webView is null when onCreate finished early, so there is nothing to destroy then.
        webView?.destroy()
        super.onDestroy()
    }

    /** The progress bar shows while the page is neither visible nor failed. */
    fun updateLoadingState() {
        progress.visibility = if (pageVisible || loadFailed) View.GONE else View.VISIBLE
    }

    override fun updateDomainLabel(url: String?) {
        // Only the host shows, without scheme, path or query; a null URL, or one with no host,
        // leaves the label empty.
        domainLabel.text = url?.let { Uri.parse(it).host }.orEmpty()
    }

    override fun updateNavigationState(canGoBack: Boolean, canGoForward: Boolean) {
        backButton.isEnabled = canGoBack
        forwardButton.isEnabled = canGoForward
    }

    override fun pageFinished(url: String?) {
        if (!loadFailed) pageVisible = true
        updateLoadingState()
    }

    override fun showLoadError(url: String, errorCode: Int?) {
        loadFailed = true
        pageVisible = false
        // The error text replaces the host until updateDomainLabel writes the label again.
        domainLabel.text = "Page not available ($errorCode)"
        updateLoadingState()
    }

    override fun tryOpenCustomScheme(hasGesture: Boolean, url: String): Boolean {
        val current = request ?: return false
        val opened = EmbeddedBrowserUrls.openCustomScheme(this, url, current.policy.schemeWhitelist)
        // A gesture on the navigation makes it USER_TAP, otherwise REDIRECT; the metric and the
        // callback fire only when the scheme opened.
        if (opened) appOpened(if (hasGesture) BrowserOpenTrigger.USER_TAP else BrowserOpenTrigger.REDIRECT)
        return opened
    }

    override fun tryOpenApp(url: String, trigger: BrowserOpenTrigger): Boolean {
        val opened = EmbeddedBrowserUrls.openInInstalledApp(this, url)
        if (opened) appOpened(trigger)
        return opened
    }

    /** A store link leaves the browser unless a store view pattern keeps it for inline install. */
    override fun isExternalOpenEnabled(): Boolean = request?.policy?.storeViewPattern == null

    override fun openExternally(url: String): Boolean {
        val current = request
        val opened = Utility.openUrl(null, url, this, current?.logEntry, naturallyDeferred = true)
        // Unlike the tryOpen paths, this invokes the callback without recording an appOpened
        // metric.
        if (opened) current?.onAppOpened?.invoke()
        return opened
    }

    private fun appOpened(trigger: BrowserOpenTrigger) {
        val current = request ?: return
        EmbeddedBrowserMetrics.trackAppOpened(current.source, current.logEntry, trigger)
        current.onAppOpened?.invoke()
    }

    companion object {
        /** The close button's click: the browser finishes as closed by the user. */
        @JvmStatic
        fun a(activity: EmbeddedBrowserActivity, view: View?) {
            // The reason is set before FinishAction runs, so onDestroy logs user_closed.
            activity.finishReason = "user_closed"
            FinishAction(activity)()
        }
    }
}
