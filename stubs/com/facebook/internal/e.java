// Stand-in for an obfuscated class of the Facebook SDK (as the app was built against it): b is the
// object that it hands work on to.
package com.facebook.internal;

public final class e {
    public final Object b;

    public e(Object b) {
        this.b = b;
    }
}
