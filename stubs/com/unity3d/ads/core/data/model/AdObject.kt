// Stand-in for Unity Ads' loaded-ad record (ad SDK): the ad's ids, player, scope and show state.
package com.unity3d.ads.core.data.model

import android.app.Activity
import com.google.protobuf.ByteString
import com.unity3d.ads.ShowConfiguration
import com.unity3d.ads.adplayer.AdPlayer
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class AdObject(
    val opportunityId: ByteString,
    val placementId: String,
    val adPlayer: AdPlayer?,
    val adScope: CoroutineScope,
    val trackingToken: ByteString? = null,
    val assetCacheTracker: AssetCacheTracker? = null,
) {
    val state = MutableStateFlow(AdObjectState.LOADED)
    var showConfiguration: ShowConfiguration? = null
    var playerServerId: String? = null
    var activity: WeakReference<Activity>? = null
    var adRefreshState: AdRefreshState? = null
}
