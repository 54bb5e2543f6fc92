// Stand-in for Unity Ads' current-activity source (ad SDK).
package com.unity3d.ads.core.data.datasource

import android.app.Activity

class CurrentActivityDataSource {
    var currentActivity: Activity? = null
}
