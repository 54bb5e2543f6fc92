// Stand-in for an obfuscated AppLovin ad-unit record (ad SDK), which the app's code only hands on.
package com.applovin.impl;

public class h2_2 {
}
