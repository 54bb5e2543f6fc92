// Stand-in for Unity Ads' load context (ad SDK): the ad being loaded and when its load began.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject
import kotlin.time.TimeMark

class LoadContext(val adObject: AdObject?, val startTime: TimeMark?)
