/*
 * On the UI thread, if the released ad owns the current browser, drops the owner reference and
 * removes the app-opened callback from the pending and live requests.
 */
package com.vungle.ads.internal.embeddedbrowser

import com.vungle.ads.internal.util.DebugLog

class ReleaseOwnerAction(private val owner: Any) : () -> Unit {

    override fun invoke() {
        // Identity comparison, so releasing an ad that does not own the browser changes nothing.
        if (EmbeddedBrowserManager.ownerRef?.get() === owner) {
            // 广告释放时只解除对持有者的引用，browser 自身继续存活。
            EmbeddedBrowserManager.ownerRef = null
            // 持有者已释放：去掉 appOpened 回调。
            val pending = EmbeddedBrowserManager.pendingState
            EmbeddedBrowserManager.pendingState =
                pending?.withoutAppOpened()
            EmbeddedBrowserManager.activityRef?.get()?.let { activity ->
                activity.request = activity.request?.withoutAppOpened()
            }
            DebugLog.debug("EmbeddedBrowser", "[release] ad released, the browser stays open")
        }
    }
}
