// Stand-in for an obfuscated AppLovin consent flow step (ad SDK), which the app's code only hands on.
package com.applovin.impl;

public class m0_2 {
}
