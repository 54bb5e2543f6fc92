// Stand-in for Unity Ads' show listeners (ad SDK): what the SDK reports while an ad shows.
package com.unity3d.ads.core.data.model

import com.unity3d.ads.UnityAds

interface Listeners {
    fun onLeftApplication(placementId: String)
    fun onRewarded(placementId: String)
    fun onClick(placementId: String)
    fun onComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
    fun onError(placementId: String, error: UnityAds.UnityAdsShowError, message: String)
    fun onStart(placementId: String)
}
