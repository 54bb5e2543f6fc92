/*
 * Wraps an activity's finish call as a no-argument function.
 */
package com.vungle.ads.internal.embeddedbrowser

/**
 * Finishes [activity].
 */
class FinishAction(private val activity: EmbeddedBrowserActivity) : Function0<Unit> {
    override fun invoke() = activity.finish()
}
