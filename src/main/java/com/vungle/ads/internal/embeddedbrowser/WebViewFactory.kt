package com.vungle.ads.internal.embeddedbrowser

import android.content.Context
import android.webkit.WebView

/**
 * Factory that creates a [WebView] for the given [Context].
 */
object WebViewFactory : Function1<Context, WebView> {
    /**
     * Each call creates a new WebView, which should be built on the UI thread.
     */
    override fun invoke(context: Context): WebView = WebView(context)
}
