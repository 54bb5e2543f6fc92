// Stand-in for an obfuscated ironSource load result (ad SDK), which the app's code only hands on.
package com.ironsource;

public class K2_2 {
}
