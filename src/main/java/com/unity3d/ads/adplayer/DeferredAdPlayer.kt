/*
 * Wraps an ad player that is built only on demand, keeping its whole lifecycle in one state flow:
 * Selected, then Loading, then Ready or Failed, with Destroyed reachable from any stage. prepare
 * atomically moves Selected to Loading, runs load in a child scope and suspends until a settled
 * stage appears. requestShow, show and the event flows then read the Ready player, while
 * notification methods forward only to a player that already exists, including one reported early
 * while Loading. tryRefresh swaps the ad only while Selected, and destroy cancels the load job and
 * destroys whatever player the previous stage held.
 */
package com.unity3d.ads.adplayer

import ads.AdResponse
import com.unity3d.services.ads.offerwall.OfferwallEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An AdPlayer that defers creating the concrete player until [prepare] or [requestShow].
 *
 * While the ad is still selected, [tryRefresh] may replace the selected AdResponse.
 * Once loading has started, later refreshes are ignored because the ad is already
 * committed to showing.
 */
internal class DeferredAdPlayer(
    override val scope: CoroutineScope,
    initialResponse: AdResponse,
    private val loadAdViewer: suspend (AdResponse, (AdPlayer) -> Unit) -> AdPlayer,
) : AdPlayer {
    /**
     * Lifecycle of the deferred player, held in a single state flow.
     */
    sealed interface Stage {
        /**
         * Defaults to null, so Selected and Failed expose no player, and Loading exposes one only
         * after onWebViewCreated reports it.
         */
        val player: AdPlayer? get() = null

        class Selected(val ad: AdResponse) : Stage
        class Loading(val ad: AdResponse, override val player: AdPlayer? = null) : Stage
        class Ready(override val player: AdPlayer) : Stage
        class Failed(val cause: Throwable) : Stage
        object Destroyed : Stage
    }

    /**
     * Every transition goes through update or getAndUpdate, so concurrent prepare, tryRefresh and
     * destroy calls each apply one atomic change.
     */
    private val stage = MutableStateFlow<Stage>(Stage.Selected(initialResponse))

    /**
     * Volatile so that destroy, possibly running on another thread, sees the job assigned in
     * prepare.
     */
    @Volatile
    private var loading: Job? = null

    /**
     * The flow is cold, so requireAdPlayer runs at collection time; collecting before the stage is
     * Ready throws IllegalStateException.
     */
    override val onShowEvent: Flow<WebViewContainer?> = flow {
        emitAll(requireAdPlayer().onShowEvent)
    }

    override val onOfferwallEvent: Flow<OfferwallEvent> = flow {
        emitAll(requireAdPlayer().onOfferwallEvent)
    }

    override val onLoadEvent: Flow<WebViewContainerEvent> = flow {
        emitAll(requireAdPlayer().onLoadEvent)
    }

    private val createdAdPlayer: AdPlayer?
        get() = stage.value.player

    private val readyToShowAdPlayer: AdPlayer?
        get() = (stage.value as? Stage.Ready)?.player

    /**
     * Returns at once if the stage is already settled; Destroyed ends up in the else branch and
     * throws.
     */
    private suspend fun awaitAdPlayer(): AdPlayer =
        when (val settled = stage.first { it !is Stage.Selected && it !is Stage.Loading }) {
            is Stage.Ready -> settled.player
            is Stage.Failed -> throw settled.cause
            else -> error("AdPlayer was destroyed")
        }

    // Replaces a Loading stage with the outcome; returns whether loading was still in progress.
    private fun finishLoading(next: Stage): Boolean =
        stage.getAndUpdate { if (it is Stage.Loading) next else it } is Stage.Loading

    /**
     * Only a Ready stage passes this check; an early player held by Loading fails it, although
     * createdAdPlayer returns it.
     */
    private fun requireAdPlayer() = checkNotNull(readyToShowAdPlayer) {
        "AdPlayer was not prepared before use"
    }

    private fun onWebViewCreated(player: AdPlayer) {
        // Any stage other than Loading is left unchanged, so a callback arriving after destroy
        // cannot put a player back into the state.
        stage.update { if (it is Stage.Loading) Stage.Loading(it.ad, player) else it }
    }

    override suspend fun destroy() {
        // Destroyed is set before cancelling, so a load finishing afterwards gets false from
        // finishLoading and destroys its own player.
        val previous = stage.getAndUpdate { Stage.Destroyed }
        loading?.cancel()
        previous.player?.destroy()
        super.destroy()
    }

    override fun dispatchShowCompleted() {
        requireAdPlayer().dispatchShowCompleted()
    }

    /**
     * The placement WebView if creation has already started.
     */
    val createdWebViewContainer: WebViewContainer?
        get() = createdAdPlayer?.webViewContainer

    /**
     * Becomes null once loading starts, matching the point after which tryRefresh stops applying.
     */
    val currentAd: AdResponse?
        get() = (stage.value as? Stage.Selected)?.ad

    override val webViewContainer: WebViewContainer
        get() = checkNotNull(createdAdPlayer) {
            "AdPlayer was not prepared before use"
        }.webViewContainer

    val isCommittedToShow: Boolean
        get() = stage.value !is Stage.Selected

    override suspend fun onAllowedPiiChange(pii: ByteArray) {
        createdAdPlayer?.onAllowedPiiChange(pii)
    }

    override suspend fun onBroadcastEvent(ev: String) {
        createdAdPlayer?.onBroadcastEvent(ev)
    }

    /**
     * Creates and loads the concrete player if loading has not started yet,
     * then waits until the player is ready, has failed or was destroyed.
     */
    override suspend fun prepare() {
        // Only the caller that observes Selected starts loading; concurrent callers skip the
        // launch and just await the outcome.
        val previous = stage.getAndUpdate { stage -> if (stage is Stage.Selected) Stage.Loading(stage.ad) else stage }

        if (previous is Stage.Selected) {
            // coroutineScope returns only after the launched load completes, so awaitAdPlayer
            // normally finds a settled stage.
            coroutineScope {
                loading = launch { load(previous.ad) }
                // Covers a destroy that ran before loading was assigned, when its cancel could not
                // reach this job.
                if (stage.value is Stage.Destroyed) loading?.cancel()
            }
        }
        awaitAdPlayer()
    }

    override suspend fun requestShow(options: Map<String, Any>?) {
        // prepare throws on Failed or Destroyed, so requestShow is never forwarded in those cases.
        prepare()
        requireAdPlayer().requestShow(options)
    }

    override suspend fun sendActivityDestroyed() {
        createdAdPlayer?.sendActivityDestroyed()
    }

    override suspend fun sendFocusChange(hasFocus: Boolean) {
        createdAdPlayer?.sendFocusChange(hasFocus)
    }

    override suspend fun sendMuteChange(isMuted: Boolean) {
        createdAdPlayer?.sendMuteChange(isMuted)
    }

    override suspend fun sendOfferwallEvent(ev: OfferwallEvent) {
        createdAdPlayer?.sendOfferwallEvent(ev)
    }

    override suspend fun sendPrivacyFsmChange(fsm: ByteArray) {
        createdAdPlayer?.sendPrivacyFsmChange(fsm)
    }

    override suspend fun sendUserConsentChange(consent: ByteArray) {
        createdAdPlayer?.sendUserConsentChange(consent)
    }

    override suspend fun sendVisibilityChange(isVisible: Boolean) {
        createdAdPlayer?.sendVisibilityChange(isVisible)
    }

    override suspend fun sendVolumeChange(volume: Double) {
        createdAdPlayer?.sendVolumeChange(volume)
    }

    override fun show(showOptions: ShowOptions) {
        requireAdPlayer().show(showOptions)
    }

    /**
     * Returns false once loading has begun. getAndUpdate may retry under contention and invoke
     * transform more than once, so transform should have no side effects.
     */
    fun tryRefresh(transform: (AdResponse) -> AdResponse): Boolean {
        val old = stage.getAndUpdate { current ->
            if (current is Stage.Selected) Stage.Selected(transform(current.ad)) else current
        }
        return old is Stage.Selected
    }

    private suspend fun load(ad: AdResponse) {
        // runCatching also catches CancellationException; it is recorded as Failed first and
        // rethrown at the end.
        val result = runCatching {
            loadAdViewer(ad, ::onWebViewCreated)
        }
        val loaded = result.fold(
            onSuccess = Stage::Ready,
            onFailure = Stage::Failed,
        )
        val cancellation = (loaded as? Stage.Failed)?.cause as? CancellationException
        // A player reported early through onWebViewCreated is held only by the Loading stage.
        val early = createdAdPlayer

        // False means the stage already left Loading through destroy, so the freshly loaded player
        // has no owner and is destroyed here.
        if (!finishLoading(loaded)) {
            (loaded as? Stage.Ready)?.player?.destroy()
            cancellation?.let { throw it }
            return
        }

        // A failed load leaves the early player without an owner, so it is destroyed here.
        if (loaded is Stage.Failed) early?.let { withContext(NonCancellable) { it.destroy() } }

        // Rethrows only after the outcome is recorded, so cancellation still propagates to the
        // caller.
        cancellation?.let { throw it }
    }
}
