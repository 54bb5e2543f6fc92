// Stand-in for Unity Ads' load listener (ad SDK), told of a placement's load.
package com.unity3d.ads;

/**
 * Unlike Unity Ads', it declares no onUnityAdsAdLoaded or onUnityAdsFailedToLoad callbacks.
 */
public interface IUnityAdsLoadListener {
}
