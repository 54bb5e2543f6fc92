// Stand-in for Google Mobile Ads' ad view factory state (R8 merged it into Fresco's
// AnimatedFactoryV2Impl in the built app): the two fields that the app's ad view factory reads under
// their obfuscated names, the shared flag source (g) and the renderer (d).
package com.google.android.gms.internal.ads;

import app.flags.ConfigFlagSource;

public class AdViewFactoryState {
    public ConfigFlagSource g;
    public Object d;
}
