// Stand-in for an obfuscated Liftoff Monetize (Vungle) ad view (ad SDK, not rebuilt here): a takes a
// touch at a point, and there is no ad here.
package com.vungle.ads.internal.ui.view;

public class m {
    public static void a(m view, float x, float y) {
    }
}
