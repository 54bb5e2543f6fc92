// Stand-in for an obfuscated AppLovin ad-unit loader (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.applovin.impl;

public class i2_2 {
    public static void b(i2_2 loader, h2_2 record, java.util.List<?> ads) {
    }

    public static void a(i2_2 loader, String adUnitId, h2_2 record, org.json.JSONObject response) {
    }
}
