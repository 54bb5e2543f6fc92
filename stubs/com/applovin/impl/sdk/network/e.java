// Stand-in for an obfuscated AppLovin postback request (ad SDK), which the app's code only hands on.
package com.applovin.impl.sdk.network;

public class e {
}
