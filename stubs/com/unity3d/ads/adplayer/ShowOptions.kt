// Stand-in for Unity Ads' show options (ad SDK): the publisher's options for one show.
package com.unity3d.ads.adplayer

interface ShowOptions

class AndroidShowOptions(val unityAdsShowOptions: Map<String, Any?>? = null) : ShowOptions
