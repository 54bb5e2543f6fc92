/*
 * Decides whether WorkManager cannot be relied on in this app and sends at most one diagnostic
 * event describing why. isEnabled checks the feature flag and application context, then runs
 * detection once per instance and caches the result. Detection checks, in order, for missing
 * WorkManager classes, stripped worker constructors, and a removed startup initializer that the
 * app does not replace. reportEnqueueFailure shares the same one-shot guard, so whichever report
 * comes first is the only one sent.
 */
package com.unity3d.ads.core.domain.work

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.work.Configuration
import androidx.work.OverwritingInputMerger
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.properties.ApplicationContextProvider
import java.util.concurrent.atomic.AtomicBoolean

class WorkManagerFallback(
    private val contextProvider: ApplicationContextProvider,
    private val sessionRepository: SessionRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val findStrippedConstructor: () -> String? = Companion::findStrippedConstructor,
    private val canGetWorkManager: (Context) -> Boolean = { context ->
        runCatching { WorkManager.getInstance(context) }.isSuccess
    },
) {

    // Volatile so the unlocked fast path in detectFailure sees the cached result once another
    // thread has published it.
    @Volatile
    private var failureChecked = false
    private val failureCheckLock = Any()
    // Null means detection ran and found nothing, or has not run yet; failureChecked tells the two
    // apart.
    private var detectedFailure: Pair<String, String?>? = null
    // One-shot guard shared by isEnabled and reportEnqueueFailure.
    private val reported = AtomicBoolean(false)

    // True means a failure was found. A disabled flag or missing context returns false without
    // running detection. Later calls still return true, but only the first report is sent.
    fun isEnabled(): Boolean {
        val context = contextProvider.getApplicationContext()
        val failure = if (isFlagOn() && context != null) {
            detectFailure(context)
        } else {
            null
        }
        if (failure != null) {
            report(failure.first, failure.second)
        }
        return failure != null
    }

    fun isFlagOn(): Boolean = sessionRepository.featureFlags.isOn()

    fun reportEnqueueFailure(throwable: Throwable) {
        report(REASON_ENQUEUE_FAILED, throwable.describe())
    }

    private fun detectFailure(context: Context): Pair<String, String?>? {
        // Fast path once detection has run, including when it cached a null result.
        if (failureChecked) return detectedFailure

        synchronized(failureCheckLock) {
            // Rechecked under the lock so findFailure runs at most once even when several threads
            // race.
            if (!failureChecked) {
                detectedFailure = findFailure(context)
                // Set after detectedFailure, so a thread on the fast path never reads the result
                // before it is stored.
                failureChecked = true
            }
            return detectedFailure
        }
    }

    // A LinkageError, such as NoClassDefFoundError, while touching WorkManager classes means the
    // library itself is absent.
    private fun findFailure(context: Context): Pair<String, String?>? = try {
        findConfigurationFailure(context)
    } catch (cause: LinkageError) {
        REASON_WORKMANAGER_MISSING to cause.describe()
    }

    private fun findConfigurationFailure(context: Context): Pair<String, String?>? {
        // The first class with a missing constructor wins, and its name becomes reason_debug.
        findStrippedConstructor()?.let { return REASON_CONSTRUCTOR_STRIPPED to it }

        // Failure is captured rather than thrown, so the provider lookup error can still be
        // described later.
        val metadataResult = runCatching { readStartupMetaData(context) }
        val metadata = metadataResult.getOrNull()
        // True when metadata is unreadable, absent, or the initializer key holds any other value.
        val metadataReplaced = metadata?.getString(INITIALIZER_META_DATA) != STARTUP_META_DATA_VALUE
        // An application that supplies its own Configuration.Provider is treated as a valid setup.
        val isWorkManagerAlternativeApp = context.applicationContext is Configuration.Provider

        // All three must hold. Short-circuiting means canGetWorkManager is only tried when the
        // other checks already point to a problem.
        val shouldReport = metadataReplaced && !isWorkManagerAlternativeApp && !canGetWorkManager(context)

        return if (shouldReport) {
            REASON_INITIALIZER_MISSING to describeInitializerProblem(metadataResult)
        } else {
            null
        }
    }

    // NameNotFoundException gives provider_missing, other errors give null, and a null bundle
    // gives initializer_removed. A key with another value gives initializer_value: plus that
    // value. Otherwise, keys b and a both mapping to the startup value give
    // initializer_removed:a,b.
    private fun describeInitializerProblem(metadataResult: Result<Bundle?>): String? {
        val error = metadataResult.exceptionOrNull()
        if (error != null) {
            return if (error is PackageManager.NameNotFoundException) DEBUG_PROVIDER_MISSING else null
        }
        val metadata = metadataResult.getOrNull() ?: return DEBUG_INITIALIZER_REMOVED
        metadata.getString(INITIALIZER_META_DATA)?.let { return DEBUG_INITIALIZER_VALUE + it }

        val values = metadata.keySet()
            .filter { metadata.getString(it) == STARTUP_META_DATA_VALUE }
            .sorted()
        return if (values.isEmpty()) {
            DEBUG_INITIALIZER_REMOVED
        } else {
            DEBUG_INITIALIZER_REMOVED + ":" + values.joinToString(",")
        }
    }

    // getProviderInfo throws NameNotFoundException when the provider is not declared in the
    // manifest.
    private fun readStartupMetaData(context: Context): Bundle? = context.packageManager.getProviderInfo(
        ComponentName(context.packageName, STARTUP_PROVIDER),
        PackageManager.GET_META_DATA,
    ).metaData

    private fun report(reason: String, reasonDebug: String?) {
        // Only the first caller to flip the flag sends the event.
        if (!reported.compareAndSet(false, true)) return

        sendDiagnosticEvent.invoke(
            "native_workmanager_fallback",
            tags = buildMap {
                put("reason", reason)
                reasonDebug?.let { put("reason_debug", it) }
                // An unknown game id is sent as an empty string.
                put("game_id", sessionRepository.getGameId().orEmpty())
            },
        )
    }

    // Gives the class name plus the message, or only the class name when the message is null.
    private fun Throwable.describe(): String = listOfNotNull(this::class.java.name, message).joinToString(": ")

    companion object {
        const val REASON_WORKMANAGER_MISSING = "workmanager_missing"
        const val REASON_CONSTRUCTOR_STRIPPED = "constructor_stripped"
        const val REASON_INITIALIZER_MISSING = "initializer_missing"
        const val REASON_ENQUEUE_FAILED = "enqueue_failed"

        private const val DEBUG_INITIALIZER_REMOVED = "initializer_removed"
        private const val DEBUG_PROVIDER_MISSING = "provider_missing"
        private const val DEBUG_INITIALIZER_VALUE = "initializer_value:"

        private const val INITIALIZER_META_DATA = "androidx.work.WorkManagerInitializer"
        private const val STARTUP_PROVIDER = "androidx.startup.InitializationProvider"
        private const val STARTUP_META_DATA_VALUE = "androidx.startup"

        // Returns the name of the first class lacking a declared constructor with the listed
        // parameter types, or null when every one resolves; the parameter lets tests supply their
        // own list.
        @VisibleForTesting
        internal fun findStrippedConstructor(
            constructors: List<Pair<Class<*>, Array<Class<*>>>> = reflectedConstructors(),
        ): String? = constructors
            .firstOrNull { (type, parameters) ->
                runCatching {
                    type.getDeclaredConstructor(*parameters)
                }.isFailure
            }
            ?.first
            ?.name

        // These are the constructor shapes WorkManager instantiates reflectively: a no-argument
        // input merger and workers taking Context and WorkerParameters.
        private fun reflectedConstructors(): List<Pair<Class<*>, Array<Class<*>>>> = listOf(
            OverwritingInputMerger::class.java to arrayOf(),
            OperativeEventJob::class.java to arrayOf(Context::class.java, WorkerParameters::class.java),
            DiagnosticEventJob::class.java to arrayOf(Context::class.java, WorkerParameters::class.java),
        )
    }
}
