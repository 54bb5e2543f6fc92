/*
 * Maps error codes 1 to 3 to failure-reason strings. Any other code throws NullPointerException
 * through throw null.
 */
package com.vungle.ads.internal.embeddedbrowser;

public abstract class ClickErrorReason {
    public static String toFailureReason(int error) {
        switch (error) {
            case 1: return "missing";
            case 2: return "malformed";
            case 3: return "unsupported_scheme";
            default: throw null;
        }
    }
}
