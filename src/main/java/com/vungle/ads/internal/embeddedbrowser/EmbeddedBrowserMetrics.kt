package com.vungle.ads.internal.embeddedbrowser

import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.DurationMetric
import com.vungle.ads.internal.InlineInstallMetric
import com.vungle.ads.internal.protos.Sdk.SDKError
import com.vungle.ads.internal.protos.Sdk.SDKMetric
import com.vungle.ads.internal.util.AnalyticsContext

/**
 * All metric emission for the embedded-browser feature.
 */
internal object EmbeddedBrowserMetrics {

    /**
     * Builds the detail payload `source=<value>`, followed by `;` and [detail] when [detail] is
     * non-empty.
     */
    internal fun buildSourceDetail(source: EmbeddedBrowserType, detail: String?): String =
        if (detail.isNullOrEmpty()) "source=${source.value}" else "source=${source.value};$detail"

    /** Emits [metricType] carrying only the `source` dimension. */
    internal fun trackMetric(
        metricType: SDKMetric.SDKMetricType,
        source: EmbeddedBrowserType,
        context: AnalyticsContext?,
    ) = trackMetric(metricType, source, context, detail = null)

    /**
     * Emits [metricType] with the embedded-browser [source] dimension plus an optional
     * caller-supplied [detail] merged via [buildSourceDetail].
     */
    internal fun trackMetric(
        metricType: SDKMetric.SDKMetricType,
        source: EmbeddedBrowserType,
        context: AnalyticsContext?,
        detail: String?,
    ) {
        // The detail always starts with source, so for example source "x" with detail "trigger=y"
        // becomes "source=x;trigger=y".
        AnalyticsClient.track(InlineInstallMetric(metricType), context, buildSourceDetail(source, detail))
    }

    /**
     * Emits [metric] with the embedded-browser [source] dimension merged into [detail]
     * via [buildSourceDetail].
     */
    internal fun trackCustomMetric(
        metric: DurationMetric,
        source: EmbeddedBrowserType,
        context: AnalyticsContext?,
        detail: String,
    ) {
        AnalyticsClient.track(metric, context, buildSourceDetail(source, detail))
    }

    /**
     * Emits an `sdk_error` for [reason] with the embedded-browser `source` dimension (via
     * [buildSourceDetail]) and a caller-supplied [detail] merged in.
     */
    internal fun trackError(
        reason: SDKError.Reason,
        source: EmbeddedBrowserType,
        context: AnalyticsContext?,
        detail: String,
    ) {
        // The argument order differs from track: the detail comes before the context here.
        AnalyticsClient.trackError(reason, buildSourceDetail(source, detail), context)
    }

    /**
     * Emits `EMBEDDED_BROWSER_APP_OPENED` with `trigger=<value>` of [trigger] in the detail.
     */
    internal fun trackAppOpened(
        source: EmbeddedBrowserType,
        context: AnalyticsContext?,
        trigger: BrowserOpenTrigger,
    ) = trackMetric(
        SDKMetric.SDKMetricType.EMBEDDED_BROWSER_APP_OPENED,
        source,
        context,
        detail = "trigger=${trigger.value}",
    )

    /**
     * Emits `EMBEDDED_BROWSER_DOWNLOAD_BLOCKED` with only the `source` dimension.
     */
    internal fun trackDownloadBlocked(source: EmbeddedBrowserType, context: AnalyticsContext?) =
        trackMetric(SDKMetric.SDKMetricType.EMBEDDED_BROWSER_DOWNLOAD_BLOCKED, source, context)

    /**
     * Emits `EMBEDDED_BROWSER_FALLBACK` whose detail carries `source` (via [buildSourceDetail])
     * plus `reason=...`.
     */
    internal fun trackFallback(
        source: EmbeddedBrowserType,
        context: AnalyticsContext?,
        reason: String,
    ) = trackMetric(
        SDKMetric.SDKMetricType.EMBEDDED_BROWSER_FALLBACK,
        source,
        context,
        detail = "reason=$reason",
    )

    /**
     * Resolves [resolution] to the embedded-browser [EmbeddedBrowserPolicy], emitting telemetry
     * on the way:
     *  - a [DefaultClickBehavior] returns `null` silently;
     *  - a [NoConfigBehavior] emits `EMBEDDED_BROWSER_REQUEST`, then a `disabled_config`
     *    fallback, and returns `null`;
     *  - an [InvalidResolution] emits the request, then `sdk_error`
     *    (`EMBEDDED_BROWSER_INVALID_INDEX`) with its reason, then an `invalid_index` fallback,
     *    and returns `null`;
     *  - an [EnabledState] emits the request and returns its policy.
     */
    internal fun resolvePolicy(
        resolution: ClickBehavior,
        source: EmbeddedBrowserType,
        context: AnalyticsContext?,
    ): EmbeddedBrowserPolicy? = when (resolution) {
        // Default click behavior emits nothing, so these clicks never show up as embedded-browser
        // requests.
        is DefaultClickBehavior -> null
        is NoConfigBehavior -> {
            // The request is logged before the fallback, so every disabled_config fallback has a
            // matching request.
            trackMetric(SDKMetric.SDKMetricType.EMBEDDED_BROWSER_REQUEST, source, context)
            trackFallback(source, context, reason = "disabled_config")
            null
        }
        is InvalidResolution -> {
            trackMetric(SDKMetric.SDKMetricType.EMBEDDED_BROWSER_REQUEST, source, context)
            // The sdk_error comes between the request and the fallback. Its detail reads, for
            // example, "source=x;reason=<reason>".
            trackError(
                SDKError.Reason.EMBEDDED_BROWSER_INVALID_INDEX,
                source,
                context,
                detail = "reason=${resolution.reason}",
            )
            // This fallback reason is fixed as invalid_index, whatever the specific reason was.
            trackFallback(source, context, reason = "invalid_index")
            null
        }
        is EnabledState -> {
            // Only the enabled path returns a policy. Every path except the default one logs
            // exactly one request.
            trackMetric(SDKMetric.SDKMetricType.EMBEDDED_BROWSER_REQUEST, source, context)
            resolution.policy
        }
        else -> null
    }

    /**
     * Emits `sdk_error`/`EMBEDDED_BROWSER_INVALID_STORE_RULE` when [policy] carries an invalid
     * storeViewPattern, or a storeViewPattern without its companion iiUrl.
     */
    internal fun trackInvalidStoreRule(
        policy: EmbeddedBrowserPolicy,
        source: EmbeddedBrowserType,
        context: AnalyticsContext?,
    ) {
        val reason = when {
            // An invalid pattern takes priority, so missing_ii_url is reported only when the
            // pattern itself is valid.
            policy.storeViewPatternInvalid != null -> "invalid_pattern"
            // When neither case applies, the function returns early and nothing is emitted.
            policy.storeViewPattern != null && policy.iiUrl == null -> "missing_ii_url"
            else -> return
        }
        trackError(
            SDKError.Reason.EMBEDDED_BROWSER_INVALID_STORE_RULE,
            source,
            context,
            detail = "mode=inline_install;reason=$reason",
        )
    }
}
