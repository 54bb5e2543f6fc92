// Stand-in for an obfuscated Facebook SDK helper, as the app's code was built against it: b hands its
// value on unchanged.
package com.facebook.internal;

public class y {
    public static Object b(Object value) {
        return value;
    }
}
