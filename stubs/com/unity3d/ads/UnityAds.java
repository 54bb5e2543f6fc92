// Stand-in for Unity Ads' public entry (ad SDK): its show errors and completion states.
package com.unity3d.ads;

/**
 * Unlike Unity Ads' class, it has no initialize, load or show methods.
 */
public final class UnityAds {
    public enum UnityAdsShowError {
        NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING,
        INTERNAL_ERROR, TIMEOUT, EXPIRED
    }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}
