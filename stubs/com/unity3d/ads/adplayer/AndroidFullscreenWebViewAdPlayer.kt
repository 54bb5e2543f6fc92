// Stand-in for Unity Ads' fullscreen player (ad SDK): the messages that its display screens send;
// its step b has nothing behind it here.
package com.unity3d.ads.adplayer

import kotlinx.coroutines.flow.MutableSharedFlow

class AndroidFullscreenWebViewAdPlayer {
    companion object {
        val displayMessages = MutableSharedFlow<DisplayMessage>(extraBufferCapacity = 16)

        @JvmStatic
        fun b(player: AndroidFullscreenWebViewAdPlayer): Any = Unit
    }
}

sealed class DisplayMessage {
    abstract val opportunityId: String

    class VisibilityChanged(override val opportunityId: String, val isVisible: Boolean) : DisplayMessage()

    class DisplayReady(override val opportunityId: String) : DisplayMessage()
}
