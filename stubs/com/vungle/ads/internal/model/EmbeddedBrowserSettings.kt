// Stand-in for Liftoff Monetize's embedded-browser settings model (ad SDK, not rebuilt here): the
// fields that an ad's config sends for one embedded browser.
package com.vungle.ads.internal.model

data class EmbeddedBrowserSettings(
    val storeViewPattern: String? = null,
    val appStoreUrlPattern: String? = null,
    val iiUrl: String? = null,
    val schemeWhitelist: List<String>? = null,
)
