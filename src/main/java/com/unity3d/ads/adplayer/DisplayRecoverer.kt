package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.properties.ApplicationContextProvider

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
    // The checks run on each create call, not once when the factory is built, so flag changes take
    // effect on the next show.
    return DisplayRecovererFactory { opportunityId, adObject, showOptions, scope ->
        if (!sessionRepository.featureFlags.w()) return@DisplayRecovererFactory null
        // A null application context yields no recoverer rather than an error.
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
        // The recoverer is started before it is returned, so callers receive one that is already
        // running.
        recoverer.start(scope)
        recoverer
    }
}
