// Stand-in for Unity Ads' initialization check (ad SDK): its step for the SDK's state has nothing
// behind it here.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.InitializationState

object CommonShouldAllowInitialization {
    @JvmStatic
    fun a(state: InitializationState?) {
    }
}
