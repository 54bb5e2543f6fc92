package com.jalderix.nitro.RNLLSplash

/**
 * Android implementation of the splash spec.
 */
class HybridNativeLLSplash : HybridNativeLLSplashSpec() {
    // Hides the splash screen on the activity it was last shown on
    override fun hide() {
        // A null activity makes hide fall back to the last activity passed to show.
        RNLLSplashScreen.hide(activity = null)
    }
}
