// Stand-in for an obfuscated Facebook login class, as the app's code was built against it: its
// steps q and n have nothing behind them here.
package com.facebook.login;

public class k {
    public void q() {
    }

    public void n() {
    }
}
