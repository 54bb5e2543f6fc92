// Stand-in for Unity Ads' gateway failure (ad SDK).
package com.unity3d.ads.core.data.model.exception

class GatewayException(message: String?) : UnityAdsNetworkException(message)
