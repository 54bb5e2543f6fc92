// Stand-in for Unity Ads' web view probe type (ad SDK).
package com.unity3d.ads.adplayer.probe

interface WebViewProbe {
    operator fun invoke()
}
