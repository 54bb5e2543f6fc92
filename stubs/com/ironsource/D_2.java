// Stand-in for an obfuscated ironSource ad unit (ad SDK), which the app's code only hands on.
package com.ironsource;

public class D_2 {
}
