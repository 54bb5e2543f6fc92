// Stand-in for Unity Ads' diagnostic-event sender (ad SDK): the SDK hands each event, with its
// duration, tags and ad, to its diagnostics server; the sender is handed in.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject

interface SendDiagnosticEvent {
    operator fun invoke(
        event: String,
        duration: Double? = null,
        tags: Map<String, String>? = null,
        adObject: AdObject? = null,
    )
}
