// Stand-in for Unity Ads' file cache (ad SDK): downloads one asset of an ad.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.CacheResult

fun interface CacheFile {
    suspend operator fun invoke(
        fileURL: String,
        adObject: AdObject,
        headers: Map<String, String>?,
        handler: String?,
        storeCompressed: Boolean,
    ): CacheResult
}
