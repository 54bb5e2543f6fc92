// Stand-in for an obfuscated class of Notifee's React Native module (built from sources, not served
// for the JVM): its event emitter; a_4 holds the events queued until a React context exists, and c
// emits one to JavaScript.
package io.invertase.notifee;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;

public class d {
    public final ArrayList<c_2> a_4 = new ArrayList<>();

    public void c(ReactContext context, c_2 event) {
        if (context != null && context.hasActiveReactInstance()) {
            context.emitDeviceEvent(event.name, event.body);
        }
    }
}
