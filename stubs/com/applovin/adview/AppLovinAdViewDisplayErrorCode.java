// Stand-in for AppLovin's ad view display error (ad SDK), which the app's code only hands on.
package com.applovin.adview;

/**
 * A plain class here; the SDK's is an enum.
 */
public class AppLovinAdViewDisplayErrorCode {
}
