// Stand-in for an obfuscated ironSource impression-data hub (ad SDK), as the app's code was built
// against it: a_4 keeps the impression listeners that a adds and b removes.
package com.ironsource;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Ib {
    public static final Ib a_4 = new Ib();

    public final Set<LevelPlayImpressionDataListener> listeners = new CopyOnWriteArraySet<>();

    public void a(LevelPlayImpressionDataListener listener) {
        listeners.add(listener);
    }

    public void b(LevelPlayImpressionDataListener listener) {
        listeners.remove(listener);
    }

    public static void e(Class<?> entry) {
    }

    public static void g(mb config) {
    }
}
