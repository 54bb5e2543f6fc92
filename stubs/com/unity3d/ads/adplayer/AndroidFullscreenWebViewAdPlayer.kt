// Stand-in for Unity Ads' fullscreen player (ad SDK): the messages that its display screens send.
package com.unity3d.ads.adplayer

import kotlinx.coroutines.flow.MutableSharedFlow

class AndroidFullscreenWebViewAdPlayer {
    companion object {
        val displayMessages = MutableSharedFlow<DisplayMessage>(extraBufferCapacity = 16)
    }
}

sealed class DisplayMessage {
    abstract val opportunityId: String

    class VisibilityChanged(override val opportunityId: String, val isVisible: Boolean) : DisplayMessage()

    class DisplayReady(override val opportunityId: String) : DisplayMessage()
}
