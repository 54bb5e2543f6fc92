// Stand-in for AppLovin MAX's obfuscated ad base (ad SDK), with its listener type a_2, which the app's
// code only hands on.
package com.applovin.impl.mediation.ads;

public class a {
    public static class a_2 {
    }
}
