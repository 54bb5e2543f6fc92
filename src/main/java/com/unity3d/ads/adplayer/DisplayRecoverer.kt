/*
 * Creates, per fullscreen show, an object that tries to bring the fullscreen web view display back
 * after it is destroyed from outside. start follows the shared displayMessages flow to record when
 * the display was hidden. handleExternalDestroy admits one incident at a time, takes the
 * task-removed flag from AdTaskRemovalDetectionService and runs checks in order: task removal,
 * background age, a focused host activity, host identity, then relaunch and a wait for
 * DisplayReady. Each result is reported through sendDiagnosticEvent, with a reason on failure.
 */
package com.unity3d.ads.adplayer

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.properties.ApplicationContextProvider
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.json.JSONObject

/**
 * Returns a factory that creates and starts a [DisplayRecoverer] per show. The factory yields
 * null when the feature flag is off or no application context is available.
 */
fun displayRecovererFactory(
    sessionRepository: SessionRepository,
    focusRepository: FocusRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    contextProvider: ApplicationContextProvider,
    orientationRepository: OrientationRepository,
): DisplayRecovererFactory {
    // The flag and the application context are read on each create call, and a null return means
    // that show gets no recovery.
    return DisplayRecovererFactory { opportunityId, adObject, showOptions, scope ->
        if (!sessionRepository.featureFlags.w()) return@DisplayRecovererFactory null
        val applicationContext = contextProvider.applicationContext ?: return@DisplayRecovererFactory null
        val recoverer = DisplayRecoverer(
            opportunityId,
            adObject,
            sessionRepository,
            focusRepository,
            sendDiagnosticEvent,
            applicationContext,
            orientationRepository,
            showOptions,
        )
        // start runs before the recoverer is returned, so hide tracking covers the show from
        // creation.
        recoverer.start(scope)
        recoverer
    }
}

/**
 * Owns recovery for external [FullScreenWebViewDisplay] destruction.
 */
class DisplayRecoverer(
    private val opportunityId: String,
    private val adObject: AdObject?,
    private val sessionRepository: SessionRepository,
    private val focusRepository: FocusRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val context: Context,
    private val orientationRepository: OrientationRepository,
    private val showOptions: AndroidShowOptions
) {
    /**
     * Set while one external destroy is being handled.
     */
    private val incidentInProgress = java.util.concurrent.atomic.AtomicBoolean(false)
    /**
     * Elapsed-realtime ms when the display was first seen hidden, or 0 while it is visible or
     * before any hide.
     */
    private val displayHiddenAtMs = java.util.concurrent.atomic.AtomicLong(0L)

    companion object {
        internal const val EXTRA_RECOVERY_REATTACH = "isRecoveryReattach"
        // This limit applies separately to the focus wait and to the DisplayReady wait, so one
        // attempt can wait about 10 s.
        private const val RECOVERY_TIMEOUT_MS = 5_000L
        /**
         * Fallback for [maxBackgroundAgeMs] when the feature flag is unset (zero).
         */
        internal const val DEFAULT_MAX_BACKGROUND_AGE_MS = 30_000L
    }

    /**
     * A flag of 45000 gives 45_000 ms; a flag of 0 gives 30_000 ms.
     */
    private fun maxBackgroundAgeMs(): Long =
        sessionRepository.getFeatureFlags().fullscreenDisplayRecoveryBackgroundAgeMs
            .takeIf { it != 0 }?.toLong()
            ?: DEFAULT_MAX_BACKGROUND_AGE_MS

    /** Background-time accounting. */
    fun start(scope: CoroutineScope) {
        // Collection lives in the caller's scope and ends only when that scope is cancelled.
        AndroidFullscreenWebViewAdPlayer.displayMessages
            .filterIsInstance<DisplayMessage.VisibilityChanged>()
            .filter { it.opportunityId == opportunityId }
            .onEach { msg ->
                if (msg.isVisible) {
                    displayHiddenAtMs.set(0L)
                } else {
                    // compareAndSet keeps the first hide time: a hide at 10_000 followed by
                    // another at 12_000 leaves 10_000 until a visible message resets it to 0.
                    displayHiddenAtMs.compareAndSet(0L, SystemClock.elapsedRealtime())
                }
            }
            .launchIn(scope)
    }


    /** Top-level orchestration; returns [true] only if DisplayReady was confirmed. */
    private suspend fun attemptDisplayRecovery(taskRemoved: Boolean): Boolean {
        sendDiagnosticEvent(
            "native_show_display_recovery_attempt",
            adObject = adObject,
        )

        // 1) Task-removal kill switch: not safe to resurrect.
        if (taskRemoved) {
            fail("task_removed")
            return false
        }

        // 2) Background-time ceiling. Paused display contributes wall-clock time, not paused time.
        val hiddenAt = displayHiddenAtMs.get()
        // A zero hiddenAt means no hide was recorded, so the age is taken as 0 rather than
        // measured from boot.
        val backgroundMs = if (hiddenAt == 0L) 0L else (SystemClock.elapsedRealtime() - hiddenAt)
        // Example: hidden at 100_000 and now at 135_000 gives 35_000 ms, which exceeds the 30_000
        // default.
        if (hiddenAt != 0L && backgroundMs > maxBackgroundAgeMs()) {
            fail("background_age_exceeded")
            return false
        }

        // 3) Wait for the host app's visible Activity. This avoids trying to resurrect
        // FullScreenWebViewDisplay itself.
        val focusedActivity = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            // mapNotNull drops states that are not Focused, activity references whose get()
            // returns null, and the display itself; first then suspends until a match arrives or
            // the timeout yields null.
            focusRepository.getFocusState()
                .mapNotNull { focusState ->
                    (focusState as? FocusState.Focused)
                        ?.activity
                        ?.get()
                        ?.takeIf { it !is FullScreenWebViewDisplay }
                }
                .first()
        } ?: run {
            fail("foreground_timeout")
            return false
        }

        // 4) The foreground activity must still be the host Activity bound to the ad.
        val boundActivity = adObject?.activity?.get()
        // When no activity is bound, this check is skipped; otherwise it compares identity, not
        // equals.
        if (boundActivity != null && boundActivity !== focusedActivity) {
            fail("host_mismatch")
            return false
        }

        // 5) Start listening, launch the display and wait for its DisplayReady message.
        val displayReady = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            // coroutineScope waits for the async listener, so the listener must be cancelled when
            // the launch fails, or the block hangs until the timeout.
            coroutineScope {
                val ready = CompletableDeferred<Unit>()
                val displayReady = async {
                    AndroidFullscreenWebViewAdPlayer.displayMessages
                        .onStart { ready.complete(Unit) }
                        .first { it is DisplayMessage.DisplayReady && it.opportunityId == opportunityId }
                }
                // The launch starts only once the listener's collection has begun, so a
                // DisplayReady sent soon after startActivity is seen.
                ready.await()
                // A failed launch yields null, which is reported below as confirm_timeout, the
                // same as a real timeout.
                launchDisplay(focusedActivity).fold(
                    onSuccess = { displayReady.await() },
                    onFailure = {
                        displayReady.cancel()
                        null
                    },
                )
            }
        }
        if (displayReady != null) {
            sendDiagnosticEvent(
                "native_show_display_recovery_success",
                adObject = adObject,
            )
            return true
        }
        fail("confirm_timeout")
        return false
    }

    private fun fail(reason: String) {
        sendDiagnosticEvent(
            "native_show_display_recovery_failure",
            tags = mapOf("reason" to reason),
            adObject = adObject,
        )
    }

    private fun launchDisplay(context: Context): Result<Unit> {
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_NO_ANIMATION, used when no flags are configured.
        val defaultIntentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        // A configured 0 selects the default flags; any other value is used as it stands, without
        // the defaults added.
        val nativeIntentFlags = sessionRepository.getNativeConfiguration().getNativeIntentFlags()
            .takeIf { it != 0 } ?: defaultIntentFlags
        return runCatching {
            context.startActivity(getIntent(
                context = context,
                flags = nativeIntentFlags,
            ))
        }.recoverCatching { throwable ->
            if (nativeIntentFlags == defaultIntentFlags) {
                // Rethrowing keeps the failure when the default flags were already used, so
                // startActivity runs at most twice, and an error from the retry also ends up in
                // the Result.
                throw throwable
            }

            context.startActivity(getIntent(
                context = context,
                flags = defaultIntentFlags,
            ))
        }
    }

    // Builds the intent that re-launches the display as a recovery reattach.
    private fun getIntent(context: Context, flags: Int): Intent {
        // Extra keys come from property names, e.g. ::opportunityId.name is "opportunityId", so
        // renaming those properties changes the keys.
        val intent = Intent(context, FullScreenWebViewDisplay::class.java).apply {
            putExtra(FullScreenWebViewDisplay::opportunityId.name, opportunityId)
            // Show options travel as a JSON string and are left out when unityAdsShowOptions is
            // null.
            showOptions.unityAdsShowOptions?.let { options ->
                putExtra(FullScreenWebViewDisplay::showOptions.name, JSONObject(options).toString())
            }
            addFlags(flags)
            putExtra(
                FullScreenWebViewDisplay::orientation.name,
                orientationRepository.resumedActivityOrientation.value
            )
            putExtra(EXTRA_RECOVERY_REATTACH, true)
        }

        return intent
    }

    /**
     * Only the task-removal service is stopped here, not the visibility collection.
     */
    fun stop() {
        AdTaskRemovalDetectionService.stop(context)
    }

    /** Handles an external destroy; returns true if the display was recovered or an incident is already being handled. */
    suspend fun handleExternalDestroy(skipRecovery: Boolean): Boolean {
        // A call during an incident returns true at once. After a failed or skipped incident the
        // flag stays set, so every later call also returns true without acting.
        if (!incidentInProgress.compareAndSet(false, true)) return true
        return try {
            sendDiagnosticEvent(
                "native_show_display_external_destroy",
                adObject = adObject,
            )

            // The flag is read and cleared even when recovery is skipped, so a removal counts
            // toward at most one incident.
            val taskRemoved = AdTaskRemovalDetectionService.consumeTaskRemoved()
            // When skipRecovery is true, the attempt and its attempt event are not run.
            val recovered = !skipRecovery && attemptDisplayRecovery(taskRemoved = taskRemoved)
            if (!recovered) return false
            incidentInProgress.set(false)
            true
        } catch (error: CancellationException) {
            // Rethrowing lets the caller's coroutine still cancel; only other errors become false.
            throw error
        } catch (_: Throwable) {
            // Never let an exception prevent the callback from completing.
            false
        }
    }
}
