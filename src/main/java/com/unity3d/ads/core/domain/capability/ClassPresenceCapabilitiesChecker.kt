/*
 * Reports which optional libraries ship with the host app by testing one class name per capability
 * and keeping only the capabilities whose class resolves. The lookup function can be replaced
 * through the constructor and defaults to loading the class without initializing it.
 */
package com.unity3d.ads.core.domain.capability

import ads.telemetry.Capability

/**
 * Probes optional third-party / platform dependencies by class presence.
 * Mapping class-probe to capability is a 1:1 - each SDK exposes one canary class
 * that the host APK either ships or not.
 */
internal class ClassPresenceCapabilitiesChecker(
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {

    /**
     * The result follows PROBES order; for example, if only the OkHttp and billing classes
     * resolve, the result is CAPABILITY_OKHTTP3 then CAPABILITY_BILLING_CLIENT.
     */
    override fun invoke(): List<Capability> =
        PROBES.filter { (_, className) -> isClassPresent(className) }
            .map { (capability, _) -> capability }

    companion object {
        /**
         * Each pair maps a capability to the fully qualified class whose presence signals it, so
         * adding an entry adds a probe with no other change.
         */
        val PROBES: List<Pair<Capability, String>> = listOf(
            Capability.CAPABILITY_CRONET to "org.chromium.net.CronetEngine",
            Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER to "org.chromium.net.impl.JavaCronetProvider",
            Capability.CAPABILITY_OKHTTP3 to "okhttp3.OkHttpClient",
            Capability.CAPABILITY_PLAY_SERVICES_BASE to "com.google.android.gms.common.GoogleApiAvailability",
            Capability.CAPABILITY_OMID to "com.iab.omid.library.unity3d.Omid",
            Capability.CAPABILITY_INSTALL_REFERRER to "com.android.installreferrer.api.InstallReferrerClient",
            Capability.CAPABILITY_APP_SET_ID to "com.google.android.gms.appset.AppSet",
            Capability.CAPABILITY_FIREBASE_INSTALLATIONS to "com.google.firebase.installations.FirebaseInstallations",
            Capability.CAPABILITY_BILLING_CLIENT to "com.android.billingclient.api.BillingClient",
            Capability.CAPABILITY_AD_QUALITY to "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality",
        )
    }
}
