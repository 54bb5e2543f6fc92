// Stand-in for Unity Ads' operative-event sender (ad SDK): hands one event to the ad server.
package com.unity3d.ads.core.domain.events

import ads.telemetry.AdFormat
import ads.telemetry.Region
import com.google.protobuf.ByteString

fun interface GetOperativeEventApi {
    suspend operator fun invoke(
        eventType: Region,
        requestToken: ByteString,
        sessionToken: ByteString,
        payload: ByteString,
        playerServerId: String?,
        adFormat: AdFormat?,
    )
}
