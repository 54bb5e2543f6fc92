// Stand-in for Unity Ads' mediation repository (ad SDK): the mediation network that the game uses.
package com.unity3d.ads.core.data.repository

import ads.telemetry.MediationProvider

fun interface MediationRepository {
    fun mediationProvider(): MediationProvider
}
