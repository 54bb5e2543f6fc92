// Stand-in for Unity Ads' orientation repository (ad SDK): the resumed activity's orientation.
package com.unity3d.ads.core.data.repository

import kotlinx.coroutines.flow.MutableStateFlow

class OrientationRepository {
    val resumedActivityOrientation = MutableStateFlow(-1)
}
