// Stand-in for Liftoff Monetize's analytics context (ad SDK, not rebuilt here): the placement that
// a metric belongs to.
package com.vungle.ads.internal.util;

public class AnalyticsContext {
    public final String placementId;

    public AnalyticsContext(String placementId) {
        this.placementId = placementId;
    }
}
