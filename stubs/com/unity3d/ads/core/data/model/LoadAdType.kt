// Stand-in for Unity Ads' load types (ad SDK).
package com.unity3d.ads.core.data.model

enum class LoadAdType { INTERSTITIAL, REWARDED, BANNER, REWARDED_OFFERS }
