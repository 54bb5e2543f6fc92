// Stand-in for Unity Ads' non-init signal warm-up (ad SDK).
package com.unity3d.ads.core.domain

interface WarmNonInitSignals {
    operator fun invoke()
}
