// Stand-in for Unity Ads' internal load listener (ad SDK).
package com.unity3d.ads.core.domain

import com.unity3d.ads.UnityAdsError
import com.unity3d.ads.core.data.model.AdObject

interface InternalLoadListener {
    fun onAdLoadFail(error: UnityAdsError)
    fun onAdLoaded(adObject: AdObject)
}
