/*
 * Records failing helper classes in a process-wide set. report blocks the owner's class and logs
 * the throwable, and isCrashing tells callers whether a class is blocked. Nothing here removes an
 * entry, so a block lasts for the life of the process.
 */
package app.crash;

import android.util.Log;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps a crash in one of the app's helpers from taking the app down: a throwable reported for an
 * object (or a class) is logged, and from then on that class is blocked, so its callers skip it.
 */
public final class CrashReporter {
    private static final Set<Class<?>> blocked = Collections.synchronizedSet(new HashSet<>());

    private CrashReporter() {
    }

    private static Class<?> classOf(Object owner) {
        // A Class owner blocks that class itself, while an instance blocks its runtime class. So a
        // failing subclass instance blocks only the subclass, and a null owner throws
        // NullPointerException.
        return owner instanceof Class ? (Class<?>) owner : owner.getClass();
    }

    public static boolean isCrashing(Object owner) {
        return blocked.contains(classOf(owner));
    }

    public static void report(Object owner, Throwable throwable) {
        Class<?> type = classOf(owner);
        blocked.add(type);
        Log.e("CrashReporter", type.getName() + " failed and is blocked", throwable);
    }
}
