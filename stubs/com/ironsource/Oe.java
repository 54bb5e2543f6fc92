// Stand-in for an obfuscated ironSource ad info (ad SDK), which the app's code only hands on.
package com.ironsource;

public class Oe {
}
