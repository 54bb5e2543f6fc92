// Stand-in for Unity Ads' ad-refresh request (ad SDK): asks the ad server for fresh ad data.
package com.unity3d.ads.core.domain

import ads.AdResponse
import com.google.protobuf.ByteString

fun interface Refresh {
    suspend operator fun invoke(opportunityId: ByteString, adDataRefreshToken: ByteString): AdResponse
}
