// Stand-in for AppLovin's postback listener (ad SDK), which the app's code only hands on.
package com.applovin.sdk;

/**
 * Declares none of the SDK's success or failure callbacks.
 */
public interface AppLovinPostbackListener {
}
