// Stand-in for an obfuscated AppLovin mediated ad (ad SDK), which the app's code only hands on.
package com.applovin.impl;

public class g3_2 {
}
