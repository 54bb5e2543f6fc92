// Stand-in for AppLovin's shaded copy of OkHttp's internal Util (ad SDK): a gives every call the
// same listener, as OkHttp's listener factory for one listener does.
package com.applovin.shadow.okhttp3.internal;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;

public class Util {
    public static EventListener a(EventListener listener, Call call) {
        return listener;
    }
}
