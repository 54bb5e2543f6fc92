/*
 * Wraps a loaded rewarded-offers ad object for the public API. The companion's load builds an
 * internal load configuration with a fresh random object id and runs the SDK load on a
 * registry-provided "load_scope" coroutine scope. It then hands the caller's listener either a new
 * instance or an error. Each instance watches its ad object's state flow and fires onAdExpired
 * when the state becomes EXPIRED. show runs on a "show_scope" scope, records the show
 * configuration and display activity on the shared AdObject, and translates the SDK's show
 * callbacks into RewardedOffersShowListener calls. Both entry points report an error and stop
 * early when no application context is available.
 */
package com.unity3d.ads

import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState
import com.unity3d.ads.UnityAds.UnityAdsShowError
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.LoadAdType
import com.unity3d.ads.core.data.model.LoadConfigurationInternal
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.ads.core.data.model.ShowConfigurationInternal
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.toUUID
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.misc.Utilities
import com.unity3d.services.core.properties.ClientProperties
import android.content.Context
import errors.ErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN
import errors.ErrorCode.PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED
import errors.ErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN
import errors.ErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED
import errors.ErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
import errors.ErrorCode.PUBLIC_ERROR_CODE_TIMEOUT
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Represents a loaded Rewarded Offers ad.
 *
 * Use [load] to obtain an instance, then call [show] to present it.
 *
 * Note: This type is currently experimental and its APIs are subject to change.
 */
@UnityAdsExperimental
public class RewardedOffersAd internal constructor(
    internal val adObject: AdObject,
    internal val safeCallbackInvoke: SafeCallbackInvoke,
) {
    /**
     * Listener invoked when this [RewardedOffersAd] instance expires.
     *
     * This means that the loaded ad has expired and cannot be shown anymore.
     * If the ad had not been shown yet, it won't be shown anymore.
     */
    public var onAdExpired: AdExpiredListener<RewardedOffersAd>? = null

    /**
     * The watcher runs in the ad player's scope, so if adPlayer or its scope is null nothing is
     * collected and onAdExpired never fires. onAdExpired is read at each emission, so a listener
     * assigned after construction is still called.
     */
    init {
        adObject.adPlayer?.scope?.launch {
            adObject.state.filter { it == AdObjectState.EXPIRED }.collect {
                safeCallbackInvoke.invoke {
                    // The labelled this is required because inside the coroutine lambda a bare
                    // this would be the coroutine scope, not the ad.
                    onAdExpired?.onAdExpired(this@RewardedOffersAd)
                }
            }
        }
    }

    /**
     * Displays the rewarded offers ad. The [listener] will be invoked.
     *
     * @param context the context used to launch the display of the ad.
     * @param configuration the configuration used to show the ad, or null if no configuration is needed.
     * @param listener the listener to act on display events.
     */
    public fun show(
        context: Context?,
        configuration: ShowConfiguration? = null,
        listener: RewardedOffersShowListener? = null,
    ) {

        // Without an application context the listener gets a SHOW_INTERNAL error, and the method
        // returns before any coroutine is launched.
        val applicationContext = ClientProperties.getApplicationContext()
        if (applicationContext == null) {
            Utilities.wrapCustomerListener {
                listener?.onFailed(
                    this@RewardedOffersAd,
                    PUBLIC_ERROR_CODE_SHOW_INTERNAL.run {
                        // run makes the error code the receiver, so both the number and the
                        // message come from the same code.
                        UnityAdsError(number, getShowErrorMsg(this))
                    },
                )
            }
            return
        }
        // The show work is launched here and not awaited, so show returns to the caller before any
        // of the steps below run.
        val coroutineScope: CoroutineScope =
            ServiceProvider.getRegistry().resolveService(ServiceKey("show_scope", CoroutineScope::class))
        coroutineScope.launch {
            val unityAdsShowOptions = UnityAdsShowOptions().apply {
                // The object id is derived from the ad object's opportunity id, converted to a
                // UUID and back to a string.
                objectId = adObject.opportunityId.toUUID().toString()
                // With no configuration, customData is null and extras becomes an empty map rather
                // than null.
                showConfiguration = ShowConfigurationInternal(
                    customData = configuration?.customRewardString,
                    extras = configuration?.extras ?: emptyMap()
                )
            }

            // These are written onto the shared AdObject before showing, so both become null when
            // no configuration is given.
            adObject.showConfiguration = configuration
            adObject.playerServerId = configuration?.customRewardString
            val currentActivityDataSource: CurrentActivityDataSource =
                ServiceProvider.resolveService()
            val sendDiagnosticEvent: SendDiagnosticEvent = ServiceProvider.resolveService()
            val sessionRepository: SessionRepository = ServiceProvider.resolveService()

            // The activity tracked by the data source is read once here and used both for the
            // extras and for activity resolution.
            val activityLegacy = currentActivityDataSource.currentActivity
            context.commitExtras(activityLegacy, configuration)

            // The resolved activity can be null, in which case the ad object's activity reference
            // is cleared to null.
            val displayActivity = resolveEffectiveActivity(
                contextProvided = context,
                activityLegacy = activityLegacy,
                adObject = adObject,
                sendDiagnosticEvent = sendDiagnosticEvent,
                sessionRepository = sessionRepository,
            )
            // A WeakReference keeps the ad object from holding the activity in memory after it is
            // destroyed.
            adObject.activity = displayActivity?.let { WeakReference(it) }

            UnityAdsSDK().show(
                placementId = adObject.placementId,
                listener = object : Listeners {
                    // Leaving the application and rewards are not forwarded, so the show listener
                    // never receives a reward callback from this path.
                    override fun onLeftApplication(placementId: String) {
                        // NoOp
                    }

                    override fun onRewarded(placementId: String) {
                        // NoOp
                    }

                    override fun onClick(placementId: String) {
                        listener?.onClicked(this@RewardedOffersAd)
                    }

                    override fun onComplete(
                        placementId: String,
                        state: UnityAdsShowCompletionState
                    ) {
                        // Both completion states map one-to-one, and the when is exhaustive over
                        // them.
                        val finishState = when (state) {
                            UnityAdsShowCompletionState.COMPLETED -> ShowFinishState.COMPLETED
                            UnityAdsShowCompletionState.SKIPPED -> ShowFinishState.SKIPPED
                        }
                        listener?.onCompleted(this@RewardedOffersAd, finishState)
                    }

                    override fun onError(
                        placementId: String,
                        error: UnityAdsShowError,
                        message: String
                    ) {
                        // Only timeout, expiry and already-showing errors keep a specific code,
                        // and every other show error is reported as SHOW_INTERNAL.
                        val errorCode = when (error) {
                            UnityAdsShowError.TIMEOUT -> PUBLIC_ERROR_CODE_TIMEOUT
                            UnityAdsShowError.EXPIRED -> PUBLIC_ERROR_CODE_SHOW_EXPIRED
                            UnityAdsShowError.ALREADY_SHOWING -> PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN
                            else -> PUBLIC_ERROR_CODE_SHOW_INTERNAL
                        }
                        listener?.onFailed(
                            this@RewardedOffersAd,
                            UnityAdsError(
                                errorCode.number,
                                getShowErrorMsg(errorCode)
                            )
                        )
                    }

                    override fun onStart(placementId: String) {
                        listener?.onStarted(this@RewardedOffersAd)
                    }
                },
                showOptions = unityAdsShowOptions
            )
        }
    }

    companion object {
        /**
         * Used by load's failure handler; the message embeds the throwable's toString, under the
         * INIT_UNKNOWN code.
         */
        internal fun unexpectedLoadError(throwable: Throwable): UnityAdsError {
            return PUBLIC_ERROR_CODE_INIT_UNKNOWN.run {
                UnityAdsError(number, "Unity Ads SDK load failed due to unexpected error: $throwable")
            }
        }


        /**
         * Loads a rewarded offers ad with the given [configuration]. The [listener] will be invoked with the
         * result of the loading attempt.
         *
         * @param configuration the configuration used to load the ad.
         * @param listener the listener that acts on load events.
         */
        @JvmStatic
        public fun load(configuration: LoadConfiguration, listener: LoadListener<RewardedOffersAd>) {
            // This mirrors show's early exit: without an application context the listener gets a
            // null ad and LOAD_NOT_INITIALIZED, and no coroutine starts.
            val applicationContext = ClientProperties.getApplicationContext()
            if (applicationContext == null) {
                Utilities.wrapCustomerListener {
                    listener.onAdLoaded(
                        null,
                        UnityAdsError(
                            PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED.number,
                            "Unity Ads SDK ad load failed: The Unity Ads SDK is not initialized. Initialize the SDK before loading ads."
                        )
                    )
                }
                return
            }

            // Load work runs on its own "load_scope" scope, so load returns before the SDK load
            // begins.
            val coroutineScope: CoroutineScope =
                ServiceProvider.getRegistry().resolveService(ServiceKey("load_scope", CoroutineScope::class))
            coroutineScope.launch {
                // Any throwable raised while building the options or calling the SDK load is
                // turned into onAdLoaded(null, error) via unexpectedLoadError.
                runCatching {
                    // At load time customData, playerServerId and auctionIdentifier are always
                    // null, and toMap copies the extras so later changes to the caller's
                    // configuration do not reach this load.
                    val loadConfiguration = LoadConfigurationInternal(
                        placementId = configuration.placementId,
                        customData = null,
                        playerServerId = null,
                        auctionIdentifier = null,
                        extras = configuration.extras.toMap(),
                        type = LoadAdType.REWARDED_OFFERS,
                    )
                    // A new random UUID is made on every load call, so two loads of the same
                    // placement carry different object ids.
                    val opportunityId = UUID.randomUUID()
                    val unityAdsLoadOptions = UnityAdsLoadOptions().apply {
                        objectId = opportunityId.toString()
                        this.loadConfiguration = loadConfiguration
                    }
                    UnityAdsImplementation.getInstance().load(
                        configuration.placementId,
                        unityAdsLoadOptions,
                        object : InternalLoadListener {
                            // The SDK's load error is passed to the listener unchanged, paired
                            // with a null ad.
                            override fun onAdLoadFail(error: UnityAdsError) {
                                listener.onAdLoaded(null, error)
                            }

                            // A new wrapper is built for each loaded object, and its init block
                            // starts the expiry watcher at once.
                            override fun onAdLoaded(adObject: AdObject) {
                                listener.onAdLoaded(
                                    RewardedOffersAd(
                                        adObject = adObject,
                                        safeCallbackInvoke = ServiceProvider.resolveService()
                                    ),
                                    null,
                                )
                            }
                        },
                    )
                }
                    .onFailure { throwable -> Utilities.wrapCustomerListener { listener.onAdLoaded(null, unexpectedLoadError(throwable)) } }
            }
        }
    }
}
