package com.vungle.ads.internal.embeddedbrowser

internal object StoreUrlPatterns {
    /**
     * Default app-store URL pattern, used when the config sends no app-store pattern.
     * Anchored to http(s) + Play host + a delimiter or end (no trailing substring match).
     */
    val storePattern: Regex = Regex(
        """^https?://(?:play\.google\.com|market\.android\.com|play\.app\.goo\.gl)(?:[/:?#]|$)""",
        RegexOption.IGNORE_CASE,
    )
}
