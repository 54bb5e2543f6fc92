// Stand-in for Unity Ads' ad-refresh outcomes (ad SDK).
package com.unity3d.ads.core.data.model

enum class AdRefreshState { REUSE_DURING_RELOAD, REUSE_NO_FILL, REUSE_ERROR, REUSE_RELOADED }
