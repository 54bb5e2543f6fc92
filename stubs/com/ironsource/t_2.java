// Stand-in for an obfuscated ironSource class (ad SDK): its two steps for an ad unit's JSON; the SDK isn't here, so it does nothing.
package com.ironsource;

import org.json.JSONObject;

public class t_2 {
    public static void c(JSONObject adUnit) {
    }

    public static void d(JSONObject adUnit) {
    }
}
