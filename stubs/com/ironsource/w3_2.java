// Stand-in for an obfuscated ironSource auction listener (ad SDK), which the app's code only hands on.
package com.ironsource;

public class w3_2 {
}
