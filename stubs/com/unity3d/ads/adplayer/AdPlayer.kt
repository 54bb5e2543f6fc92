// Stand-in for Unity Ads' ad player (ad SDK): the web view player that shows an ad. The SDK
// broadcasts the ad server's events to every player through broadcastEventChannel.
package com.unity3d.ads.adplayer

import com.unity3d.services.ads.offerwall.OfferwallEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface AdPlayer {
    val scope: CoroutineScope
    val onShowEvent: Flow<WebViewContainer?>
    val onOfferwallEvent: Flow<OfferwallEvent>
    val onLoadEvent: Flow<WebViewContainerEvent>
    val webViewContainer: WebViewContainer

    suspend fun destroy() {}
    fun dispatchShowCompleted()
    suspend fun onAllowedPiiChange(pii: ByteArray)
    suspend fun onBroadcastEvent(ev: String)
    suspend fun prepare()
    suspend fun requestShow(options: Map<String, Any>?)
    suspend fun sendActivityDestroyed()
    suspend fun sendFocusChange(hasFocus: Boolean)
    suspend fun sendMuteChange(isMuted: Boolean)
    suspend fun sendOfferwallEvent(ev: OfferwallEvent)
    suspend fun sendPrivacyFsmChange(fsm: ByteArray)
    suspend fun sendUserConsentChange(consent: ByteArray)
    suspend fun sendVisibilityChange(isVisible: Boolean)
    suspend fun sendVolumeChange(volume: Double)
    fun show(showOptions: ShowOptions)

    companion object {
        val broadcastEventChannel = MutableSharedFlow<String>()
    }
}
