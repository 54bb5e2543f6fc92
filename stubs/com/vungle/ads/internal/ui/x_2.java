// Stand-in for an obfuscated Liftoff Monetize ad presenter step (ad SDK) that hands a script to its
// ad view; there is no ad view here, so it does nothing.
package com.vungle.ads.internal.ui;

import com.vungle.ads.internal.ui.view.n_2;

public class x_2 {
    public static void a(n_2 view, String script) {
    }
}
