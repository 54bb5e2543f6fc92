/*
 * Turns EmbeddedBrowserSettings into a policy. The store-view pattern is length-checked and
 * compiled, and a reason is recorded when it is dropped. The app-store regex is chosen only when
 * no store-view pattern was configured. The ii URL is kept only when non-empty, and whitelist
 * schemes are normalized.
 */
package com.vungle.ads.internal.embeddedbrowser

import com.vungle.ads.internal.model.EmbeddedBrowserSettings
import com.vungle.ads.internal.util.DebugLog

/**
 * 根据广告配置构建 [EmbeddedBrowserPolicy]。
 */
internal object PolicyFactory {

    fun buildPolicy(config: EmbeddedBrowserSettings): EmbeddedBrowserPolicy? {
        // 所有字段均为 null 时不构建策略。
        if (config.storeViewPattern == null && config.appStoreUrlPattern == null &&
            config.iiUrl == null && config.schemeWhitelist == null
        ) return null

        val storeCompiled =
            config.storeViewPattern.takeIf { !it.isNullOrEmpty() }?.let { pattern ->
                when {
                    // For example, a 3000-character pattern yields CompiledPattern(null,
                    // "over_length"), so the policy keeps a reason but no regex.
                    pattern.length > 2048 -> {
                        DebugLog.warn(
                            "EmbeddedBrowserPolicy",
                            "store pattern too long (${pattern.length}), pattern dropped",
                        )
                        CompiledPattern(null, "over_length")
                    }
                    else -> try {
                        CompiledPattern(Regex(pattern), null)
                    } catch (e: Exception) {
                        DebugLog.warn("EmbeddedBrowserPolicy", "invalid store pattern, pattern dropped")
                        CompiledPattern(null, "invalid_regex")
                    }
                }
            } ?: CompiledPattern(null, null)

        // 仅在未配置 store pattern 时使用 App Store 判定；未下发时使用内置默认规则。
        val appStoreRegex =
            if (storeCompiled.regex == null && storeCompiled.invalidReason == null) {
                val custom = config.appStoreUrlPattern
                when {
                    custom == null -> StoreUrlPatterns.storePattern
                    // An empty pattern or one over 2048 characters disables app-store matching. A
                    // pattern that fails to compile also yields null, without a log entry.
                    custom.isEmpty() || custom.length > 2048 -> null
                    else -> runCatching { Regex(custom) }.getOrNull()
                }
            } else {
                null
            }

        val iiUrl = config.iiUrl?.takeIf { it.isNotEmpty() }

        // For example, [" HTTPS ", "https"] becomes {"https"}.
        val schemeWhitelist = config.schemeWhitelist?.map { it.trim().lowercase() }
            ?.toSet()
            ?: emptySet()

        return EmbeddedBrowserPolicy(
            storeViewPattern = storeCompiled.regex,
            iiUrl = iiUrl,
            storeViewPatternInvalid = storeCompiled.invalidReason,
            schemeWhitelist = schemeWhitelist,
            appStoreUrlPattern = appStoreRegex,
        )
    }
}
