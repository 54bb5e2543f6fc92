// Stand-in for Unity Ads' file caching step (ad SDK): its step for a cache result has nothing
// behind it here.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.CacheResult

object CommonCacheFile {
    @JvmStatic
    fun a(result: CacheResult) {
    }
}
