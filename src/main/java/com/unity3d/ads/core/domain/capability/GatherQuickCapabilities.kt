package com.unity3d.ads.core.domain.capability

import ads.telemetry.CapabilityList

/**
 * Quick synchronous capabilities scan.
 */
internal interface GatherQuickCapabilities {
    /**
     * Must stay cheap and non-blocking, since callers run it synchronously.
     */
    operator fun invoke(): CapabilityList
}
