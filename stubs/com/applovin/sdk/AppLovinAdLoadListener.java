// Stand-in for AppLovin's ad load listener (ad SDK), which the app's code only hands on.
package com.applovin.sdk;

/**
 * Declares none of the SDK's load callbacks.
 */
public interface AppLovinAdLoadListener {
}
