// Stand-in for Unity Ads' offerwall event (ad SDK).
package com.unity3d.services.ads.offerwall

class OfferwallEvent(val name: String)
