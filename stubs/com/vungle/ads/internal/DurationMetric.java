// Stand-in for Liftoff Monetize's timed metric (ad SDK, not rebuilt here).
package com.vungle.ads.internal;

public class DurationMetric extends InlineInstallMetric {
    public DurationMetric(com.vungle.ads.internal.protos.Sdk.SDKMetric.SDKMetricType type) {
        super(type);
    }
}
