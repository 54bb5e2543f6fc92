// Stand-in for an obfuscated AppLovin web view client (ad SDK), which the app's code only hands on.
package com.applovin.impl;

public class x4_2 {
}
