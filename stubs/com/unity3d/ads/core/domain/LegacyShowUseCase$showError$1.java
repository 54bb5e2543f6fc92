// Stand-in for Unity Ads' legacy show error callback (ad SDK), under its compiled name: hands a
// show error to the publisher's listeners.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.core.data.model.Listeners;

import kotlin.Unit;

public class LegacyShowUseCase$showError$1 {
    public static Unit e(Listeners listeners, String placementId, UnityAds.UnityAdsShowError error, String message) {
        listeners.onError(placementId, error, message);
        return Unit.INSTANCE;
    }
}
