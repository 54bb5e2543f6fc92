// Stand-in for Unity Ads' network failure (ad SDK).
package com.unity3d.ads.core.data.model.exception

open class UnityAdsNetworkException(message: String?) : Exception(message)
