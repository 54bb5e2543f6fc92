// Stand-in for an obfuscated ironSource load error (ad SDK), which the app's code only hands on.
package com.ironsource;

public class q2_2 {
}
