// Stand-in for Unity Ads' customer-callback guard (ad SDK): runs a publisher's callback so that its
// failure can't break the SDK.
package com.unity3d.ads.core.domain

open class SafeCallbackInvoke {
    open operator fun invoke(block: () -> Unit) {
        runCatching(block)
    }
}
