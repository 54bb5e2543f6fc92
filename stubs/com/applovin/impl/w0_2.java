// Stand-in for an obfuscated AppLovin ad-display record (ad SDK), which the app's code only hands on.
package com.applovin.impl;

public class w0_2 {
}
