/*
 * Caches an ad's assets and reports success only when every required asset caches. Required assets
 * download in parallel and are awaited; optional ones start afterwards in the ad's scope, without
 * being awaited. One timed diagnostic reports either success or the first failure reason.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.CacheResult
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import protocol.AdAsset

class CacheAssets(
    private val cacheFile: CacheFile,
    private val sendDiagnosticEvent: SendDiagnosticEvent
) {
    suspend operator fun invoke(
        adObject: AdObject,
        assetData: List<AdAsset>,
    ): Boolean {
        val startTime = TimeSource.Monotonic.markNow()

        // For example, [A required, B optional, C required] splits into required [A, C] and
        // optional [B].
        val (required, optional) = assetData.partition { it.required }

        var failureReason: String? = null

        try {
            // If any async throws, `coroutineScope` cancels the other downloads and rethrows,
            // which lands in the generic catch below. An empty required list gives empty results
            // and counts as success.
            val results = coroutineScope {
                required.map { asset ->
                    async {
                        cache(asset, adObject)
                    }
                }.awaitAll()
            }
            // Takes the error name of the first `Failure` in required-list order. It stays null
            // when every result is a non-failure.
            failureReason = (results.filterIsInstance<CacheResult.Failure>().firstOrNull()?.error?.name)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Falls back to the exception's class name when the message is null, so a thrown
            // failure never leaves the reason null.
            failureReason = e.message ?: e::class.java.simpleName
        }

        if (failureReason == null) {
            sendDiagnosticEvent(
                event = "native_asset_cache_success_time",
                duration = startTime.elapsedMillis(),
                adObject = adObject,
            )

            // Optional assets start only after the required ones succeed. They run in
            // `adObject.adScope`, so they can outlive this call and do not affect its result.
            optional.forEach { asset ->
                adObject.adScope.launch {
                    // Optional assets are cached best effort; failures are ignored.
                    try {
                        cache(asset, adObject)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                    }
                }
            }
        } else {
            sendDiagnosticEvent(
                event = "native_asset_cache_failure_time",
                duration = startTime.elapsedMillis(),
                tags = mapOf("reason_debug" to failureReason),
                adObject = adObject,
            )
        }
        return failureReason == null
    }

    /**
     * Required assets are stored compressed and optional ones are not. No extra headers are
     * passed.
     */
    private suspend fun cache(asset: AdAsset, adObject: AdObject) = cacheFile(
        fileURL = asset.url,
        adObject = adObject,
        headers = null,
        handler = asset.handler,
        storeCompressed = asset.required,
    )
}
