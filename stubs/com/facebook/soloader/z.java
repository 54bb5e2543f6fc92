// Stand-in for the obfuscated name of SoLoader's link error: a native library (a_4, null when
// unknown) that failed to load.
package com.facebook.soloader;

public class z extends UnsatisfiedLinkError {
    public final String a_4;

    public z(String library, String message) {
        super(message);
        this.a_4 = library;
    }
}
