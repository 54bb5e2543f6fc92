// Stand-in for Unity Ads' legacy show use case (ad SDK), under the names that its callbacks were
// compiled to: each hands one show event to the publisher's listeners.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.adplayer.model.ShowStatus;
import com.unity3d.ads.core.data.model.Listeners;

import kotlin.Unit;

public class LegacyShowUseCase {
    /** The ad was clicked. */
    public static Unit a(Listeners listeners, String placementId) {
        listeners.onClick(placementId);
        return Unit.INSTANCE;
    }

    /** The user left the application. */
    public static Unit b(Listeners listeners, String placementId) {
        listeners.onLeftApplication(placementId);
        return Unit.INSTANCE;
    }

    /** The ad started. */
    public static Unit c(Listeners listeners, String placementId) {
        listeners.onStart(placementId);
        return Unit.INSTANCE;
    }

    /** The user earned the reward. */
    public static Unit d(Listeners listeners, String placementId) {
        listeners.onRewarded(placementId);
        return Unit.INSTANCE;
    }

    /** The ad finished with the given status. */
    public static Unit e(Listeners listeners, String placementId, ShowStatus status, LegacyShowUseCase useCase) {
        listeners.onComplete(placementId, status == ShowStatus.SKIPPED
                ? UnityAds.UnityAdsShowCompletionState.SKIPPED : UnityAds.UnityAdsShowCompletionState.COMPLETED);
        return Unit.INSTANCE;
    }
}
