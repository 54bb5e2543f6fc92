// Stand-in for an obfuscated AppLovin ad (ad SDK), which the app's code only hands on.
package com.applovin.impl.sdk.ad;

public class d {
}
