// Stand-in for Unity Ads' initialization state (ad SDK): the type that its initialization check takes.
package com.unity3d.ads.core.data.model

class InitializationState
