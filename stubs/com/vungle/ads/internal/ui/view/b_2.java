// Stand-in for an obfuscated Liftoff Monetize (Vungle) touch callback interface (ad SDK): a, told
// where a touch happened.
package com.vungle.ads.internal.ui.view;

public interface b_2 {
    void a(float x, float y);
}
