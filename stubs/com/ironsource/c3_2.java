// Stand-in for an obfuscated ironSource auction request (ad SDK), which the app's code only hands on.
package com.ironsource;

public class c3_2 {
}
