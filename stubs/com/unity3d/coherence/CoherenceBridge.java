// Stand-in for Unity Ads' native session bridge (ad SDK): its native library is the device's. Here
// a session gets a new handle, warm-up does nothing, common attributes are empty, no reflection is
// denied, and the lifecycle events that a session reports are kept by its handle. Loading it hands ReflectionGuard its loader, as the native bridge's loading does.
package com.unity3d.coherence;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class CoherenceBridge {
    private static final AtomicLong handles = new AtomicLong();
    public static final Map<Long, List<Integer>> lifecycleEvents = new ConcurrentHashMap<>();

    static {
        ReflectionGuard.loader = new com.google.firebase.messaging.h();
    }

    private CoherenceBridge() {
    }

    public static long init(Coherence coherence, Context context, String sdkVersion, int source) {
        return handles.incrementAndGet();
    }

    public static byte[] getCommonAttributes(long handle, int set, byte[] request) {
        return new byte[0];
    }

    public static void warmPlugins(long handle) {
    }

    public static boolean reflectionDenied(Class<?> type, String member) {
        return false;
    }

    public static void reportLifecycle(long handle, int event, int flags, String discriminator) {
        lifecycleEvents.computeIfAbsent(handle, h -> new CopyOnWriteArrayList<>()).add(event);
    }
}
