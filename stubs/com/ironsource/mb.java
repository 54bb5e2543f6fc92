// Stand-in for an obfuscated ironSource configuration (ad SDK), which the app's code only hands on.
package com.ironsource;

public class mb {
}
