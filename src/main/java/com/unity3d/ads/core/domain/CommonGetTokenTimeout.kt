/*
 * Picks the token-fetch timeout and records where it came from: a mediation override, the
 * configured base value, or a 750 ms default.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.MediationInfo
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import ads.telemetry.MediationProvider

internal class CommonGetTokenTimeout(
    private val sessionRepository: SessionRepository,
    private val mediationRepository: MediationRepository,
    private val mediationProviderParser: MediationProviderParser
) : GetTokenTimeout {

    override operator fun invoke(mediationInfo: MediationInfo?): TokenTimeout {
        val nativeConfig = sessionRepository.getNativeConfiguration()
        // An explicit mediation name is parsed first. Only when `mediationInfo` is null, or the
        // parser returns null, does the repository's mediation provider apply.
        val mp = mediationInfo?.let { nonNullInfo ->
            mediationProviderParser(nonNullInfo.name)
        } ?: mediationRepository.mediationProvider()

        val overrideTimeout = nativeConfig.tokenConfig.timeouts.mediationOverride
        val basicTimeout = nativeConfig.tokenSettings.timeoutMs

        // The first matching branch wins. With the override enabled at 0 ms and a base of 500, the
        // result is BASE 500; with a base of 0 or less as well, it is DEFAULT 750.
        return when {
            // The override applies only to AdMob mediation, and only with a positive timeout.
            overrideTimeout.enabled && overrideTimeout.timeoutMs > 0 && mp == MediationProvider.MEDIATION_PROVIDER_ADMOB ->
                TokenTimeout(overrideTimeout.timeoutMs, TokenTimeoutSource.OVERRIDE)
            basicTimeout > 0 ->
                TokenTimeout(basicTimeout, TokenTimeoutSource.BASE)
            else ->
                TokenTimeout(750, TokenTimeoutSource.DEFAULT)
        }
    }
}
