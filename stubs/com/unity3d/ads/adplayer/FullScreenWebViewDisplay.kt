// Stand-in for Unity Ads' fullscreen ad screen (ad SDK, whose ad web view isn't rebuilt here): it
// takes the show's opportunity id, options and orientation from its intent and tells the player
// that it is ready. Its back-press step does nothing, as there is no ad to go back in.
package com.unity3d.ads.adplayer

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback

class FullScreenWebViewDisplay : Activity() {
    var opportunityId: String? = null
    var showOptions: String? = null
    var orientation: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        opportunityId = intent.getStringExtra(::opportunityId.name)
        showOptions = intent.getStringExtra(::showOptions.name)
        orientation = intent.getIntExtra(::orientation.name, -1)
        opportunityId?.let { AndroidFullscreenWebViewAdPlayer.displayMessages.tryEmit(DisplayMessage.DisplayReady(it)) }
    }

    companion object {
        @JvmStatic
        fun e(callback: OnBackPressedCallback) {
        }
    }
}
