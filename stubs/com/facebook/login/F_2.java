// Stand-in for the Facebook SDK's login result (obfuscated name, as the app was built against it):
// the permissions granted (c) and declined (d) by the login.
package com.facebook.login;

import java.util.Set;

public class F_2 {
    public final Set<String> c;
    public final Set<String> d;

    public F_2(Set<String> granted, Set<String> declined) {
        this.c = granted;
        this.d = declined;
    }
}
