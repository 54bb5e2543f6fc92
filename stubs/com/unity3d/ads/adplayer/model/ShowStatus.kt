// Stand-in for Unity Ads' show outcome (ad SDK).
package com.unity3d.ads.adplayer.model

enum class ShowStatus { COMPLETED, SKIPPED }
