// Stand-in for AppLovin MAX's ad (ad SDK), which the app's code only hands on.
package com.applovin.mediation;

/**
 * Declares none of the SDK interface's getters.
 */
public interface MaxAd {
}
