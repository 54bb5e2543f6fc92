// Stand-in for Unity Ads' load result (ad SDK): a failure with its reason and cause.
package com.unity3d.ads.core.data.model

import com.google.protobuf.ByteString

sealed class LoadResult {
    data class Failure(
        val reason: String?,
        val reasonDebug: String? = null,
        val message: String? = null,
        val throwable: Throwable? = null,
        val errorToken: ByteString? = null,
    ) : LoadResult()
}
