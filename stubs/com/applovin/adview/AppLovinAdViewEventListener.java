// Stand-in for AppLovin's ad view event listener (ad SDK), which the app's code only hands on.
package com.applovin.adview;

/**
 * A class here; the SDK's is an interface.
 */
public class AppLovinAdViewEventListener {
}
