// Stand-in for Liftoff Monetize's service locator (ad SDK, not rebuilt here): one per application,
// holding one instance of each service class that is asked for.
package com.vungle.ads.internal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {
    private static ServiceLocator instance;
    private final Context context;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceLocator(Context context) {
        this.context = context;
    }

    public static synchronized ServiceLocator getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceLocator(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            if (type == com.vungle.ads.internal.platform.PlatformService.class) {
                service = new com.vungle.ads.internal.platform.PlatformService(context);
            } else {
                // Liftoff Monetize's locator builds many other services, but this stub throws for
                // every class except PlatformService.
                throw new IllegalArgumentException("Unknown service " + type.getName());
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
