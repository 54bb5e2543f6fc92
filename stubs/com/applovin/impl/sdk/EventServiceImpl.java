// Stand-in for AppLovin's event service (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void b(EventServiceImpl service, String event, java.util.Map<?, ?> parameters, java.util.Map<?, ?> information) {
    }
}
