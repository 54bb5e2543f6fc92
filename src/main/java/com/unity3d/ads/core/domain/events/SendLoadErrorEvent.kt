/*
 * Reports a failed ad load as a load_error operative event, once the failure has been mapped to an
 * error type. The invoke method maps the failure to an error type and stops early when none
 * applies. Otherwise it fills one WebViewCacheReport builder with the error type, message,
 * optional error token, elapsed time and asset cache snapshot. It then passes the serialized
 * payload, with request and tracking tokens, to the operative event API.
 */
package com.unity3d.ads.core.domain.events

import ads.telemetry.AdFormat
import ads.telemetry.MetricsHolder
import ads.telemetry.ErrorType
import ads.telemetry.Region
import ads.telemetry.WebViewCacheReport
import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AssetCacheTracker
import com.unity3d.ads.core.data.model.LoadResult
import com.unity3d.ads.core.data.model.exception.GatewayException
import com.unity3d.ads.core.data.model.exception.UnityAdsNetworkException
import com.unity3d.ads.core.domain.LoadContext
import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.log.Logger
import java.util.concurrent.CancellationException

/**
 * Sends a load_error operative event for a failed load, carrying the error type,
 * message, error token, elapsed load time and the ad's asset cache snapshot.
 * Failures without a matching error type are not reported.
 */
class SendLoadErrorEvent(
    private val getOperativeEventApi: GetOperativeEventApi,
    private val logger: Logger,
) {
    suspend operator fun invoke(
        failure: LoadResult.Failure,
        requestToken: ByteString,
        context: LoadContext?,
        isBanner: Boolean,
    ) {
        // Runs before the try, so a failure without an error type ends the call silently, with no
        // event and no log.
        val errorType = errorTypeFor(failure) ?: return
        val adObject = context?.adObject
        try {
            val eventCategory = Region.OPERATIVE_EVENT_TYPE_LOAD_ERROR
            // With no load context or ad object, the event is sent with ByteString.EMPTY as its
            // tracking token.
            val sessionToken = adObject?.trackingToken ?: ByteString.EMPTY
            val builder = WebViewCacheReport.newBuilder()
            val metricsHolder = MetricsHolder(builder)
            builder.setOptions(errorType)
            builder.setName(messageFor(failure))

            // The error token is only set when the failure carries one.
            failure.errorToken?.let {
                builder.setPayload(it)
            }
            context?.startTime?.let {
                // Time since the load started, in milliseconds, widened to Long.
                builder.setLimit(it.elapsedMillis().toLong())
            }

            // Attach asset cache data if available
            adObject?.assetCacheTracker?.snapshot()?.let { snapshot ->
                setAssetCache(metricsHolder, snapshot)
            }

            // The payload is built only after every optional field has been applied.
            val payload = builder.build()
            getOperativeEventApi(
                eventCategory,
                requestToken,
                sessionToken,
                payload.toByteString(),
                adObject?.playerServerId,
                if (isBanner) AdFormat.AD_FORMAT_BANNER else null,
            )
        } catch (ce: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being logged as
            // a send failure.
            throw ce
        } catch (e: Exception) {
            // Any other error is logged and swallowed, so the caller never sees a failed send.
            logger.error("Failed to send load_error operative event", e)
        }
    }

    /**
     * A throwable's message wins even when reasonDebug is set. Otherwise reasonDebug, then
     * message, then an empty string: reasonDebug null and message "x" gives "x".
     */
    private fun messageFor(failure: LoadResult.Failure): String {
        failure.throwable?.let {
            return it.message.orEmpty()
        }
        return failure.reasonDebug ?: failure.message.orEmpty()
    }

    /**
     * Each snapshot field is copied only when non-null, so absent measurements stay unset rather
     * than becoming zero.
     */
    private fun setAssetCache(metricsHolder: MetricsHolder, snapshot: AssetCacheTracker.Snapshot) {
        snapshot.cacheHit?.let { metricsHolder.transform_.setEnabled(it) }
        snapshot.cachedAssetSizeBytes?.let { metricsHolder.transform_.setCount(it.toLong()) }
        snapshot.cachingTimeMs?.let { metricsHolder.transform_.setTotal(it.toLong()) }
        snapshot.mandatoryFilesRequested?.let { metricsHolder.transform_.setPriority(it.toInt()) }
        snapshot.mandatoryFilesCached?.let { metricsHolder.transform_.setRetries(it.toInt()) }
    }

    companion object {

        /**
         * Map a [LoadResult.Failure] to an operative event error type, or `null` if
         * the failure does not have a corresponding value. Null results suppress the operative
         * event entirely.
         */
        fun errorTypeFor(failure: LoadResult.Failure): ErrorType? {
            // Network exceptions are dropped whatever their reason, except GatewayException. A
            // plain UnityAdsNetworkException with reason "timeout" gives null, while a
            // GatewayException with reason "gateway" gives ERROR_TYPE_GATEWAY.
            if (failure.throwable is UnityAdsNetworkException && failure.throwable !is GatewayException) return null
            // A null or unlisted reason falls to else and suppresses the event.
            return when (failure.reason) {
                // Asset / WebView caching failures
                "webview_assets_cache" ->
                    ErrorType.ERROR_TYPE_DOWNLOAD_FAILED

                "asset_cache" ->
                    ErrorType.ERROR_TYPE_DOWNLOAD_FAILED

                "invalid_url" ->
                    ErrorType.ERROR_TYPE_DOWNLOAD_FAILED

                "no_webview_entry_point" ->
                    ErrorType.ERROR_TYPE_DOWNLOAD_FAILED

                // Timeout failure reasons
                "timeout",
                "timeout_initialization" ->
                    ErrorType.ERROR_TYPE_TIMEOUT

                "adviewer" ->
                    ErrorType.ERROR_TYPE_AD_VIEWER

                "gateway" ->
                    ErrorType.ERROR_TYPE_GATEWAY

                "invalid_admarkup" ->
                    ErrorType.ERROR_TYPE_INVALID_AD_MARKUP

                else -> null
            }
        }
    }
}
