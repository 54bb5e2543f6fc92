/*
 * Immutable click policy built by PolicyFactory from the ad settings and read when classifying
 * URLs.
 */
package com.vungle.ads.internal.embeddedbrowser

data class EmbeddedBrowserPolicy(
    val storeViewPattern: Regex?,
    val iiUrl: String?,
    val storeViewPatternInvalid: String?,
    val schemeWhitelist: Set<String>,
    val appStoreUrlPattern: Regex?,
)
