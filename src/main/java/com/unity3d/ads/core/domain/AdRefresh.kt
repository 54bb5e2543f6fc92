package com.unity3d.ads.core.domain

import errors.ErrorCode as LoadErrorCode
import com.google.protobuf.ByteString
import com.unity3d.ads.adplayer.AdPlayer
import com.unity3d.ads.adplayer.DeferredAdPlayer
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdRefreshState
import com.unity3d.ads.core.data.repository.AdRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import org.json.JSONObject

/**
 * Observes the broadcast events (by default [AdPlayer.broadcastEventChannel]) for `AD_REFRESH`
 * events and refreshes the active ad of each [DeferredAdPlayer].
 *
 * On each refresh request for an ad:
 * - If the player is committed to show, drop the request (`REUSE_DURING_RELOAD`).
 * - Otherwise, request a refresh from the backend.
 *   - Success: cache the new assets and call `tryRefresh` with the updated [AdStoredData].
 *   - The outcome is stored in `adRefreshState` (`REUSE_ERROR`, `REUSE_NO_FILL`,
 *     `REUSE_DURING_RELOAD` or `REUSE_RELOADED`) and reported as a diagnostic event.
 */
class AdRefresh(
    private val scope: CoroutineScope,
    private val adRepository: AdRepository,
    private val cacheAssets: CacheAssets,
    private val refresh: Refresh,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val broadcastEvents: Flow<String> = AdPlayer.broadcastEventChannel,
) {
    /**
     * Opportunity ids with a refresh in flight; an id is added before its refresh launches and
     * removed when that job completes, so at most one refresh runs per ad.
     */
    private val refreshing = Collections.newSetFromMap(ConcurrentHashMap<ByteString, Boolean>())
    private val isRunning = AtomicBoolean(false)
    fun startRequestObserver() {
        // Only the first call starts observing; the flag clears when the collecting job ends,
        // which lets a later call start again.
        if (!isRunning.compareAndSet(false, true)) {
            return
        }
        broadcastEvents.filter { eventJson ->
            try {
                // Malformed JSON yields null instead of throwing, so a bad broadcast is skipped
                // rather than ending the whole flow.
                JSONObject(eventJson).optString("eventType")
            } catch (e: Throwable) {
                null
            } == "AD_REFRESH"
        }.onEach {
            // refreshing.add returns false for an id already present, so a repeated AD_REFRESH
            // while a refresh runs starts nothing new for that ad.
            adRepository.allAds.values
                .filter { it.adPlayer is DeferredAdPlayer && refreshing.add(it.opportunityId) }
                .forEach { ad ->
                    ad.adScope.launch { refreshAd(ad) }.invokeOnCompletion {
                        // Runs on success, failure or cancellation of the ad's scope, so the id
                        // never stays stuck in the set.
                        refreshing.remove(ad.opportunityId)
                    }
                }
        }.launchIn(scope).invokeOnCompletion { isRunning.set(false) }
    }

    private suspend fun refreshAd(ad: AdObject) {
        val player = ad.adPlayer as? DeferredAdPlayer ?: return
        val current = player.currentAd
        val minimumRefreshTime = current?.campaignMetadata?.refreshDelayMs ?: 0
        // A refresh needs a current ad, a non-empty refresh token and a positive delay, e.g.
        // refreshDelayMs = 0 skips it.
        if (current == null || current.adDataRefreshToken.isEmpty() || minimumRefreshTime <= 0) {
            return
        }
        // Wait for the delay given by the current ad's campaign metadata before refreshing.
        delay(minimumRefreshTime.milliseconds)
        // Checked after the delay because the player may have committed to show while waiting.
        if (player.isCommittedToShow) {
            report(ad, AdRefreshState.REUSE_DURING_RELOAD)
            return
        }
        // Marks the ad as reloading while the request runs, without overwriting an outcome already
        // recorded.
        if (ad.adRefreshState == null) {
            ad.adRefreshState = AdRefreshState.REUSE_DURING_RELOAD
        }
        try {
            val response = refresh(ad.opportunityId, current.adDataRefreshToken)
            val state: AdRefreshState? = when {
                // Error response from backend.
                response.hasError() -> if (response.error.code == LoadErrorCode.PUBLIC_ERROR_CODE_LOAD_NO_FILL) {
                    // If the backend indicates a no fill, log it as REUSE_NO_FILL.
                    AdRefreshState.REUSE_NO_FILL
                } else {
                    AdRefreshState.REUSE_ERROR
                }
                // If the ad data is empty or there are no assets to cache, nothing to refresh.
                response.adData.isEmpty() ||
                        !response.hasCampaignMetadata() ||
                        response.campaignMetadata.assetsToCacheList.isEmpty() -> AdRefreshState.REUSE_NO_FILL

                else -> {
                    // There are assets to cache.
                    if (cacheAssets(ad, response.campaignMetadata.assetsToCacheList)) {
                        // Assets cached; continue with the refresh to pass the updated ad data to the player.
                        null
                    } else {
                        // Caching failed. Continue reuse.
                        AdRefreshState.REUSE_ERROR
                    }
                }
            }
            // A null state means assets cached; tryRefresh false (player would not swap) is
            // reported as REUSE_DURING_RELOAD.
            val warning = state ?: if (player.tryRefresh { stored ->
                    stored.toBuilder().apply {
                        adData = response.adData
                        adDataRefreshToken = response.adDataRefreshToken
                        trackingToken = response.trackingToken
                        campaignMetadata = response.campaignMetadata
                    }.build()
                }) AdRefreshState.REUSE_RELOADED else AdRefreshState.REUSE_DURING_RELOAD

            report(ad, warning)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not recorded as a REUSE_ERROR outcome.
            throw e
        } catch (e: Throwable) {
            report(ad, AdRefreshState.REUSE_ERROR)
        }
    }

    private fun report(ad: AdObject, state: AdRefreshState) {
        ad.adRefreshState = state
        sendDiagnosticEvent(
            "native_ad_refresh_outcome", tags = mapOf("reason" to state.name), adObject = ad
        )
    }
}
