// Stand-in for an obfuscated Facebook login class, as the app's code was built against it: its step q has nothing behind it here.
package com.facebook.login;

public class k {
    public void q() {
    }
}
