// Stand-in for Unity Ads' ad states (ad SDK).
package com.unity3d.ads.core.data.model

enum class AdObjectState { LOADED, SHOWING, EXPIRED }
