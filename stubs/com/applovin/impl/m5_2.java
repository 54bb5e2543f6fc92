// Stand-in for an obfuscated AppLovin step result (ad SDK), which the app's code only hands on.
package com.applovin.impl;

public class m5_2 {
}
