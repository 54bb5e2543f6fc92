package com.vungle.ads.internal.embeddedbrowser

import android.webkit.WebView

/**
 * Navigates [webView] forward in its history.
 */
class GoForwardAction(private val webView: WebView) : Function0<Unit> {
    /**
     * Has no effect when the history has no next entry.
     */
    override fun invoke() = webView.goForward()
}
