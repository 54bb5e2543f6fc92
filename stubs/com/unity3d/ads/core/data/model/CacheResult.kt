// Stand-in for Unity Ads' file-cache result (ad SDK).
package com.unity3d.ads.core.data.model

sealed class CacheResult {
    object Success : CacheResult()

    data class Failure(val error: CacheError) : CacheResult()
}

enum class CacheError { NETWORK_ERROR, FILE_STORAGE_ERROR }
