// Stand-in for an obfuscated ironSource rewarded ad (ad SDK), which the app's code only hands on.
package com.ironsource;

public class pd {
}
