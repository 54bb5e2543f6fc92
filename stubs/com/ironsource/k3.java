// Stand-in for an obfuscated ironSource class (ad SDK): its step for a JSON object; the SDK isn't here, so it does nothing.
package com.ironsource;

import org.json.JSONObject;

public class k3 {
    public static void b(JSONObject json) {
    }
}
