// Stand-in for an obfuscated ironSource event holder (ad SDK), whose part a the app's code only hands on.
package com.ironsource;

public class d1_2 {
    public static class a {
    }
}
