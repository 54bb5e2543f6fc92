// Stand-in for an obfuscated AppLovin ad-view listener (ad SDK), which the app's code only hands on.
package com.applovin.impl;

public class i {
}
