/*
 * String helpers for the embedded browser: landing-URL validation codes, classification into
 * in-app, external or default handling by the policy regexes, log-safe redaction, and fingerprint
 * comparison of URLs.
 */
package com.vungle.ads.internal.embeddedbrowser

import java.net.URI

/**
 * embedded browser 使用的 URL 工具。
 */
object UrlUtils {
    /**
     * 生成用于比较的 URL 指纹（小写 scheme/host + 去掉首尾斜杠的 path + 保留 query，
     * 丢弃 fragment 与默认端口）。返回 null 表示无法解析。
     */
    fun normalizeUrl(urlString: String?): String? {
        return try {
            // URI(null) and malformed input both throw, and the catch maps them to null.
            val uri = URI(urlString).normalize()
            val scheme = uri.scheme?.lowercase()
            val host = uri.host?.lowercase()
            val defaultPort = (scheme == "https" && uri.port == 443) || (scheme == "http" && uri.port == 80)
            val port = if (uri.port == -1 || defaultPort) "" else ":${uri.port}"
            val path = (uri.path ?: "").trim('/')
            val query = uri.query?.let { "?$it" }.orEmpty()
            "$scheme://$host$port$path$query"
        } catch (e: Exception) {
            null
        }
    }

    fun redactUrl(url: String?): String {
        if (url == null) return "null"
        if (url == "about:blank") return url
        // A URL without "://" keeps only its scheme, for example "mailto:x@y" becomes
        // "mailto:<redacted>".
        if (!url.contains("://")) return "${url.substringBefore(':')}:<redacted>"
        val scheme = url.substringBefore("://")
        val rest = url.substringAfter("://")
        val authority = rest.substringBefore('/').substringBefore('?').substringBefore('#').substringAfterLast('@')
        return "$scheme://$authority"
    }

    fun isAboutBlank(url: String): Boolean {
        if (!url.regionMatches(0, "about:blank", 0, 11, ignoreCase = true)) return false
        // Accepts "ABOUT:BLANK", "about:blank#x" and "about:blank?y", but not "about:blanks".
        return url.length == 11 || url[11] == '#' || url[11] == '?'
    }

    /** 校验落地页：0 合法；1 为空；2 无法解析或缺少 host；3 scheme 不是 http/https。 */
    fun validateUrl(url: String?): Int {
        if (url.isNullOrEmpty()) return 1
        val uri = runCatching { URI(url) }.getOrNull() ?: return 2
        val scheme = uri.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") return 3
        if (uri.host.isNullOrEmpty()) return 2
        return 0
    }

    fun isValidUrl(url: String?): Boolean = validateUrl(url) == 0

    fun classifyUrl(url: String, policy: EmbeddedBrowserPolicy): ClickBehaviorBase {
        // about:blank is tested first because validateUrl would reject it.
        if (isAboutBlank(url)) return OpenInAppBehavior.instance
        if (!isValidUrl(url)) return OpenDefaultBehavior.instance
        return when {
            // A store-view pattern decides alone: a match opens externally and no match stays
            // in-app. The app-store pattern is consulted only when the store-view pattern is
            // absent.
            policy.storeViewPattern?.containsMatchIn(url) == true -> OpenExternalBehavior.instance
            policy.storeViewPattern != null -> OpenInAppBehavior.instance
            policy.appStoreUrlPattern?.containsMatchIn(url) == true -> OpenExternalBehavior.instance
            else -> OpenInAppBehavior.instance
        }
    }

    /** 判断两个 URL 原样或归一化后是否一致。 */
    fun urlsMatch(current: String?, other: String?): Boolean {
        if (current == null || other == null) return false
        if (current == other) return true
        // An unparsable first URL never matches. An unparsable second one gives null, so it never
        // equals a.
        val a = normalizeUrl(current) ?: return false
        val b = normalizeUrl(other)
        return a == b
    }
}
