package com.vungle.ads.internal.embeddedbrowser

/**
 * Finishes the embedded browser activity if the browser is still owned by [owner].
 */
internal class DismissAction(private val owner: Any) : () -> Unit {
    override fun invoke() {
        // Identity comparison, so a different ad that has since taken over the browser is not
        // dismissed by a stale action.
        if (EmbeddedBrowserManager.ownerRef?.get() === owner) {
            EmbeddedBrowserManager.activityRef?.get()?.apply {
                finishReason = "ad_dismissed"
                finish()
            }
        }
    }
}
