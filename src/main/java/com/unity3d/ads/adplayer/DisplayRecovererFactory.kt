package com.unity3d.ads.adplayer

import kotlinx.coroutines.CoroutineScope

import com.unity3d.ads.core.data.model.AdObject

/** Creates a [DisplayRecoverer] for one show, or null when none applies. */
fun interface DisplayRecovererFactory {
    /**
     * The scope is passed through so the recoverer's work is tied to the caller's lifetime.
     */
    fun create(
        opportunityId: String,
        adObject: AdObject?,
        showOptions: AndroidShowOptions,
        scope: CoroutineScope,
    ): DisplayRecoverer?
}
