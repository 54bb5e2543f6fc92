// Stand-in for AppLovin's load error (ad SDK), which the app's code only hands on.
package com.applovin.impl.sdk;

public class AppLovinError {
}
