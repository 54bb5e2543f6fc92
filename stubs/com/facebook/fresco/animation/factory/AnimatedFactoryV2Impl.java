// Stand-in for Fresco's animated image factory (its animated modules aren't on this build's class
// path), with the two fields that the app's ad view factory reads under their obfuscated names: the
// shared flag source (g) and the renderer (d).
package com.facebook.fresco.animation.factory;

import app.flags.ConfigFlagSource;

public class AnimatedFactoryV2Impl {
    public ConfigFlagSource g;
    public Object d;
}
