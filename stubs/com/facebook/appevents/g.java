// Stand-in for the obfuscated name of the Facebook SDK's app event queue, as the app's code was built
// against it: a_4 is the app's collection of events waiting to be sent, c the scheduled flush (or
// null), and d flushes through the SDK's own queue.
package com.facebook.appevents;

import app.wrapper.MultiTypeHolder;

import java.util.concurrent.ScheduledFuture;

public class g {
    public static MultiTypeHolder a_4 = new MultiTypeHolder(15);
    public static ScheduledFuture<?> c;

    public static void d(FlushReason reason) {
        AppEventQueue.flush(reason);
    }
}
