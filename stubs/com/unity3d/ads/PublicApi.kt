// Stand-in for Unity Ads' public ad API types (ad SDK): configurations, listeners, errors and
// options of a load and a show.
package com.unity3d.ads

import android.app.Activity
import android.content.Context
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.LoadConfigurationInternal
import com.unity3d.ads.core.data.model.ShowConfigurationInternal
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import errors.ErrorCode

annotation class UnityAdsExperimental

fun interface AdExpiredListener<T> {
    fun onAdExpired(ad: T)
}

data class UnityAdsError(val code: Int, val message: String)

enum class ShowFinishState { COMPLETED, SKIPPED }

class ShowConfiguration(val customRewardString: String? = null, val extras: Map<String, Any>? = null)

class LoadConfiguration(val placementId: String, val extras: Map<String, Any> = emptyMap())

fun interface LoadListener<T> {
    fun onAdLoaded(ad: T?, error: UnityAdsError?)
}

interface RewardedOffersShowListener {
    fun onStarted(ad: RewardedOffersAd)
    fun onClicked(ad: RewardedOffersAd)
    fun onCompleted(ad: RewardedOffersAd, state: ShowFinishState)
    fun onFailed(ad: RewardedOffersAd, error: UnityAdsError)
}

class UnityAdsShowOptions {
    var objectId: String? = null
    var showConfiguration: ShowConfigurationInternal? = null
}

class UnityAdsLoadOptions {
    var objectId: String? = null
    var loadConfiguration: LoadConfigurationInternal? = null
}

/** The public text of a show error code. */
fun getShowErrorMsg(code: ErrorCode): String = "Unity Ads show failed: ${code.name}"

/** The publisher's extras and activity, kept for the show; nothing to keep without a player. */
fun Context?.commitExtras(activity: Activity?, configuration: ShowConfiguration?) {}

/** The activity to show in: the one the publisher gave, else the one the SDK tracks. */
fun resolveEffectiveActivity(
    contextProvided: Context?,
    activityLegacy: Activity?,
    adObject: AdObject,
    sendDiagnosticEvent: SendDiagnosticEvent,
    sessionRepository: SessionRepository,
): Activity? = contextProvided as? Activity ?: activityLegacy
