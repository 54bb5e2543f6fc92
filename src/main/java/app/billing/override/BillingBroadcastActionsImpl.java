/*
 * Builds a dynamic proxy for Play Billing's internal logger interface. Every call made through the
 * proxy with an argument records that first argument in events and writes it to the log at warning
 * level. events is a synchronized list, so iterating over it still needs the list's own lock.
 */
package app.billing.override;

import android.util.Log;

import app.util.HiddenMembers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The log context of Play Billing's delegate-to-backend callbacks: the library's own log sink
 * (its package-private logger interface), which keeps each billing event that it is handed, in
 * order, and writes it to the log.
 */
public final class BillingBroadcastActionsImpl implements BillingBroadcastActions {
    public final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    public final Object logger;

    public BillingBroadcastActionsImpl() {
        Class<?> sink = HiddenMembers.type("com.android.billingclient.api.zzdd");
        logger = Proxy.newProxyInstance(sink.getClassLoader(), new Class<?>[]{sink}, (proxy, method, args) -> {
            // The Object methods are answered locally: equals by identity, hashCode by identity
            // hash, and toString as "BillingLogSink". This lets the proxy sit in sets and maps,
            // and be printed, without being recorded as an event.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "BillingLogSink";
            }
            // Only the first argument is kept, and a call with no arguments records nothing.
            if (args != null && args.length > 0) {
                events.add(args[0]);
                Log.w("BillingClient", "Billing event: " + args[0]);
            }
            return null;
        });
    }
}
