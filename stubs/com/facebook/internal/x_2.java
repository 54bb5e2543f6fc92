// Stand-in for an obfuscated Facebook SDK result holder, as the app's code was built against it: a receives the value b.
package com.facebook.internal;

public class x_2 {
    public interface Receiver {
        void b(Object value);
    }

    public final Receiver a;
    public final Object b;

    public x_2(Receiver a, Object b) {
        this.a = a;
        this.b = b;
    }
}
