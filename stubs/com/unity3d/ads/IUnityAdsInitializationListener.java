// Stand-in for Unity Ads' initialization listener (ad SDK), told how initialization ended.
package com.unity3d.ads;

/**
 * Unlike Unity Ads', it declares no onInitializationComplete or onInitializationFailed callbacks.
 */
public interface IUnityAdsInitializationListener {
}
