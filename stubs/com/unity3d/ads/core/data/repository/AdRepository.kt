// Stand-in for Unity Ads' ad repository (ad SDK): the loaded ads by opportunity id.
package com.unity3d.ads.core.data.repository

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.model.AdObject
import java.util.concurrent.ConcurrentHashMap

class AdRepository {
    val allAds = ConcurrentHashMap<ByteString, AdObject>()
}
