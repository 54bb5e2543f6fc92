// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): the
// measurement service. Queued calls run in order on one worker thread; it keeps the events logged,
// the conditional properties set and the ad units exposed, in memory, until a reset.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class D3_2 {
    public final String appId;
    public final String instanceId = UUID.randomUUID().toString();
    public final long sessionId = System.currentTimeMillis() / 1000;
    public final List<Object[]> events = new ArrayList<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final Map<String, Long> exposures = new HashMap<>();
    public String screenName;
    public String screenClass;
    public boolean instanceIdFetched;
    public boolean collectionEnabled = true;
    private final AtomicLong eventIds = new AtomicLong(System.nanoTime());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public D3_2(String appId) {
        this.appId = appId;
    }

    public void c(Runnable task) {
        worker.execute(task);
    }

    public long g() {
        return eventIds.incrementAndGet();
    }

    /** Conditional properties of the origin whose name starts with the prefix. */
    public synchronized List<Bundle> f(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if (origin.equals(property.getString("origin"))
                    && property.getString("name", "").startsWith(namePrefix == null ? "" : namePrefix)) {
                found.add(property);
            }
        }
        return found;
    }

    /** Values of those properties by name; internal ones (named "_...") only when asked for. */
    public synchronized Map<String, Object> a(String origin, String namePrefix, boolean internal) {
        Map<String, Object> values = new HashMap<>();
        for (Bundle property : f(origin, namePrefix)) {
            String name = property.getString("name", "");
            if (internal || !name.startsWith("_")) {
                values.put(name, property.get("value"));
            }
        }
        return values;
    }

    public int b(String origin) {
        return 25;
    }

    synchronized void logEvent(String origin, String name, Bundle params) {
        events.add(new Object[]{origin, name, params});
        if ("screen_view".equals(name)) {
            screenName = params.getString("screen_name");
            screenClass = params.getString("screen_class");
        }
    }

    synchronized void setProperty(Bundle property) {
        clearProperty(property.getString("name"));
        conditionalProperties.add(property);
    }

    synchronized void clearProperty(String name) {
        conditionalProperties.removeIf(property -> property.getString("name", "").equals(name));
    }

    synchronized void expose(String adUnit, boolean begin) {
        if (begin) {
            exposures.put(adUnit, SystemClock.elapsedRealtime());
        } else {
            exposures.remove(adUnit);
        }
    }

    synchronized Object value(int kind) {
        switch (kind) {
            case 0:
                return appId;
            case 1:
                return instanceIdFetched ? instanceId : null;
            case 3:
                return screenName;
            case 4:
                return screenClass;
            case 5:
                instanceIdFetched = true;
                return instanceId;
            default:
                return sessionId;
        }
    }

    synchronized void reset() {
        events.clear();
        conditionalProperties.clear();
        exposures.clear();
        instanceIdFetched = false;
    }
}
