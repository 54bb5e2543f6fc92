// Stand-in for Unity Ads' expired-opportunity clean-up (ad SDK): its step destroys the ad player
// when the opportunity expires; the player and its ad server aren't here, so it does nothing.
package com.unity3d.ads.core.domain

import com.unity3d.ads.adplayer.AdPlayer
import jobs.ExpiryHandler

class CleanUpWhenOpportunityExpires {
    companion object {
        @JvmStatic
        fun a(cleanUp: CleanUpWhenOpportunityExpires, adPlayer: AdPlayer, handler: ExpiryHandler, cause: Throwable?): Any = Unit
    }
}
