// Stand-in for Unity Ads' privacy signal source (ad SDK): warming it reads the device signals once.
package com.unity3d.ads.core.data.datasource

fun interface PrivacyDeviceInfoDataSource {
    fun warmUp()
}
