// Stand-in for Liftoff Monetize's metric of one type (ad SDK, not rebuilt here).
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;

public class InlineInstallMetric {
    public final Sdk.SDKMetric.SDKMetricType type;

    public InlineInstallMetric(Sdk.SDKMetric.SDKMetricType type) {
        this.type = type;
    }
}
