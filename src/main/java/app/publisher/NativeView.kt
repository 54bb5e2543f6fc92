/*
 * Pairs a WebView with the identifier of a native view inside it, plus a numeric state and that
 * state's timestamp, both zero at first.
 */
package app.publisher

import android.webkit.WebView

/**
 * A native view that a web page measures: the page's web view, the view's identifier there, its
 * state (2 hierarchy sent, 3 sent once for good) and when that state was set.
 */
class NativeView(private val webView: WebView, @JvmField val identifier: Any?) {
    @JvmField
    var state = 0

    @JvmField
    var stateTimestamp = 0L

    fun getWebView(): WebView = webView
}
