package com.vungle.ads.internal.embeddedbrowser

import android.webkit.WebView

/**
 * Navigates [webView] back in its history.
 */
class GoBackAction(private val webView: WebView) : Function0<Unit> {
    /**
     * Has no effect when the history has no previous entry.
     */
    override fun invoke() = webView.goBack()
}
