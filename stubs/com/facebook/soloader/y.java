// Stand-in for the obfuscated name of SoLoader's link error for a library that is corrupted on
// disk, which reunpacking doesn't mend.
package com.facebook.soloader;

public class y extends z {
    public y(String library, String message) {
        super(library, message);
    }
}
