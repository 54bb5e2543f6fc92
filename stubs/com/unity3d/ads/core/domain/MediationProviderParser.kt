// Stand-in for Unity Ads' mediation-name parser (ad SDK): the provider that a mediation name names.
package com.unity3d.ads.core.domain

import ads.telemetry.MediationProvider

class MediationProviderParser {
    operator fun invoke(name: String?): MediationProvider = when {
        name.isNullOrEmpty() -> MediationProvider.MEDIATION_PROVIDER_UNSPECIFIED
        name.contains("admob", ignoreCase = true) -> MediationProvider.MEDIATION_PROVIDER_ADMOB
        else -> MediationProvider.MEDIATION_PROVIDER_CUSTOM
    }
}
