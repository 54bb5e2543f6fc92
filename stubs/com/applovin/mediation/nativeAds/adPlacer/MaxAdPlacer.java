// Stand-in for AppLovin's native ad placer (ad SDK), with the obfuscated member that the app's code
// was built against: b places ads among the items at a position; there are no ads here to place.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer, int position, Collection<?> items) {
    }

    public static void c(MaxAdPlacer placer) {
    }
}
