package com.jalderix.nitro.RNLLSKAd

/**
 * Android implementation of the ad-attribution spec; every call returns FAIL.
 */
class HybridNativeLLSKAd : HybridNativeLLSKAdSpec() {
    // Not supported on Android; always reports failure
    override fun updateConversionValue(conversionValue: Double): LLSKAdStatus {
        return LLSKAdStatus.FAIL
    }

    // Not supported on Android; always reports failure
    override fun registerAppForAdNetworkAttribution(): LLSKAdStatus {
        return LLSKAdStatus.FAIL
    }
}
