// Stand-in for Unity Ads' token-timeout choice (ad SDK): the timeout and where it came from.
package com.unity3d.ads.core.domain

import com.unity3d.ads.MediationInfo

interface GetTokenTimeout {
    operator fun invoke(mediationInfo: MediationInfo?): TokenTimeout
}

data class TokenTimeout(val timeoutMs: Int, val source: TokenTimeoutSource)

enum class TokenTimeoutSource { OVERRIDE, BASE, DEFAULT }
