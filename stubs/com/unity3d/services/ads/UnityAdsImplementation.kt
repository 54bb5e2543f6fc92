// Stand-in for Unity Ads' load entry (ad SDK, whose ad server isn't rebuilt here): a load request
// waits in [pendingLoads] for an ad server to answer its listener; a, the step that tells a load
// listener of a placement, has no ad server to answer here.
package com.unity3d.services.ads

import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.core.domain.InternalLoadListener

class UnityAdsImplementation private constructor() {
    val pendingLoads = java.util.concurrent.CopyOnWriteArrayList<Triple<String, UnityAdsLoadOptions, InternalLoadListener>>()

    fun load(placementId: String, options: UnityAdsLoadOptions, listener: InternalLoadListener) {
        pendingLoads.add(Triple(placementId, options, listener))
    }

    companion object {
        private val instance = UnityAdsImplementation()

        @JvmStatic
        fun getInstance(): UnityAdsImplementation = instance

        @JvmStatic
        fun a(listener: com.unity3d.ads.IUnityAdsLoadListener?, placementId: String?) {
        }
    }
}
