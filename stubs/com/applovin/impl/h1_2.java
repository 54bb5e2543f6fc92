// Stand-in for an obfuscated AppLovin custom-tab request (ad SDK), which the app's code only hands on.
package com.applovin.impl;

public class h1_2 {
}
