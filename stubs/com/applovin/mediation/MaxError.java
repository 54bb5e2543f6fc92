// Stand-in for AppLovin MAX's error (ad SDK), which the app's code only hands on.
package com.applovin.mediation;

/**
 * Declares none of the SDK's code or message getters.
 */
public interface MaxError {
}
