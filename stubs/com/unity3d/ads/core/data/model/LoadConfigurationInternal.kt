// Stand-in for Unity Ads' internal load configuration (ad SDK).
package com.unity3d.ads.core.data.model

data class LoadConfigurationInternal(
    val placementId: String,
    val customData: String?,
    val playerServerId: String?,
    val auctionIdentifier: String?,
    val extras: Map<String, Any>,
    val type: LoadAdType,
)
