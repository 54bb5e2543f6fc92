// Stand-in for an obfuscated ironSource listener (ad SDK), which the app's code only hands on.
package com.ironsource;

public class lf {
}
