// Stand-in for an obfuscated Facebook SDK class: b holds the listeners told, with a(true), that a
// pending request may go ahead, and d whether one is pending.
package com.facebook.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class L_2 {
    public static final AtomicBoolean d = new AtomicBoolean(false);
    public static final List<Listener> b = new CopyOnWriteArrayList<>();

    public interface Listener {
        void a(boolean ready);
    }
}
