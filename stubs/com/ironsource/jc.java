// Stand-in for an obfuscated ironSource event reporter (ad SDK): c reports an ad unit's event code
// and message; there is no ad network here to report to.
package com.ironsource;

public class jc {
    public static final jc a = new jc();

    public void c(N2_2 unit, int code, String message) {
    }
}
