// Stand-in for Unity Ads' show entry (ad SDK, whose ad server and player aren't rebuilt here): a show
// request waits in [pendingShows] for an ad player to answer its listener.
package com.unity3d.services

import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.ads.core.data.model.Listeners

class UnityAdsSDK {
    fun show(placementId: String, listener: Listeners, showOptions: UnityAdsShowOptions) {
        pendingShows.add(Triple(placementId, listener, showOptions))
    }

    companion object {
        val pendingShows = java.util.concurrent.CopyOnWriteArrayList<Triple<String, Listeners, UnityAdsShowOptions>>()
    }
}
