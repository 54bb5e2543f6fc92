// Stand-in for AppLovin's fullscreen ad view observer (ad SDK), which the app's code only hands on.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
