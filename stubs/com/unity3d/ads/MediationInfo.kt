// Stand-in for Unity Ads' mediation info (ad SDK): the mediation network that the game names.
package com.unity3d.ads

class MediationInfo(val name: String?)
