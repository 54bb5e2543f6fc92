// Stand-in for Unity Ads' internal show configuration (ad SDK).
package com.unity3d.ads.core.data.model

data class ShowConfigurationInternal(val customData: String?, val extras: Map<String, Any>)
