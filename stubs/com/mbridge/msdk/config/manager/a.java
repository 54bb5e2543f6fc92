// Stand-in for an obfuscated Mintegral config manager (ad SDK, not rebuilt here): h hands fetched
// settings to a callback, and there is no ad server here.
package com.mbridge.msdk.config.manager;

import java.util.HashMap;

public class a {
    public static void h(com.mbridge.msdk.config.manager.callback.a callback, HashMap<?, ?> settings) {
    }
}
