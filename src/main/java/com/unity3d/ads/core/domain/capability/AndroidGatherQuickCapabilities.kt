/*
 * Merges the results of all checkers into one list without duplicates, built on the first call and
 * reused afterwards.
 */
package com.unity3d.ads.core.domain.capability

import ads.telemetry.CapabilityList

internal class AndroidGatherQuickCapabilities(
    private val checkers: List<CapabilitiesChecker>,
) : GatherQuickCapabilities {
    /**
     * Lazy, so the checkers run only once and later calls return that same list.
     */
    private val capabilities: CapabilityList by lazy {
        CapabilityList.newBuilder().apply {
            addAllCapabilities(
                checkers.flatMap { it() }.distinct(),
            )
        }.build()
    }

    override fun invoke(): CapabilityList {
        return capabilities
    }
}
