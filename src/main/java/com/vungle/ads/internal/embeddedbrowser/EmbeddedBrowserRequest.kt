/*
 * Bundles one embedded browser launch (URL, policy, analytics, source, orientation);
 * withoutAppOpened copies it with the app-open callback removed.
 */
package com.vungle.ads.internal.embeddedbrowser

import com.vungle.ads.internal.util.AnalyticsContext

data class EmbeddedBrowserRequest(
    val url: String,
    val policy: EmbeddedBrowserPolicy,
    val logEntry: AnalyticsContext?,
    val source: EmbeddedBrowserType,
    val requestedOrientation: Int,
    val onAppOpened: (() -> Unit)?,
) {
    fun withoutAppOpened() = copy(onAppOpened = null)
}
