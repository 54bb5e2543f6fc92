// Stand-in for an obfuscated ironSource class (ad SDK): its step for a stack trace element; the SDK isn't here, so it does nothing.
package com.ironsource;

public class Le {
    public static void e(StackTraceElement element) {
    }
}
