// Stand-in for an obfuscated ironSource class (ad SDK), which the app's code only hands on.
package com.ironsource;

public class B_2 {
}
