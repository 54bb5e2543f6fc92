/*
 * Reports the host app's WorkManager setup: whether the WorkManager class and its generated
 * database class load, and whether the startup initialization provider is registered for the app's
 * package.
 */
package com.unity3d.ads.core.domain.capability

import android.content.ComponentName
import com.unity3d.services.core.properties.ApplicationContextProvider
import ads.telemetry.Capability

/**
 * Probes the `androidx.work` runtime state.
 */
internal class WorkManagerCapabilitiesChecker(
    private val contextProvider: ApplicationContextProvider,
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable,
) : CapabilitiesChecker {

    override fun invoke(): List<Capability> = buildList {
        if (isClassPresent(WORK_MANAGER)) add(Capability.CAPABILITY_WORK_MANAGER)
        if (isClassPresent(WORK_DATABASE_IMPL)) add(Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
        if (isStartupProviderRegistered()) add(Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
    }

    private fun isStartupProviderRegistered(): Boolean {
        // Without an application context the provider cannot be looked up, so it counts as absent.
        val appContext = contextProvider.getApplicationContext() ?: return false
        // getProviderInfo throws NameNotFoundException when no such provider is registered, so any
        // failure here means not registered.
        return runCatching {
            appContext.packageManager.getProviderInfo(
                ComponentName(appContext.packageName, STARTUP_PROVIDER_CLASS),
                NO_MATCH_FLAGS,
            )
        }.isSuccess
    }

    companion object {
        const val WORK_MANAGER = "androidx.work.WorkManager"
        const val WORK_DATABASE_IMPL = "androidx.work.impl.WorkDatabase_Impl"
        const val STARTUP_PROVIDER_CLASS = "androidx.startup.InitializationProvider"
        /**
         * Zero passes no extra flags, so the lookup uses the default matching.
         */
        private const val NO_MATCH_FLAGS = 0
    }
}
