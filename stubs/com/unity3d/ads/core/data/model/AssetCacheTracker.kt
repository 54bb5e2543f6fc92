// Stand-in for Unity Ads' asset-cache tracker (ad SDK): what caching an ad's assets took.
package com.unity3d.ads.core.data.model

class AssetCacheTracker(private val current: Snapshot) {
    fun snapshot(): Snapshot = current

    data class Snapshot(
        val cacheHit: Boolean? = null,
        val cachedAssetSizeBytes: Long? = null,
        val cachingTimeMs: Long? = null,
        val mandatoryFilesRequested: Int? = null,
        val mandatoryFilesCached: Int? = null,
    )
}
