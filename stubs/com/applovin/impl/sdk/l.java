// Stand-in for the AppLovin SDK's obfuscated core (ad SDK), which the app's code only hands on.
package com.applovin.impl.sdk;

public class l {
}
