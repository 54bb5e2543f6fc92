// Stand-in for Liftoff Monetize's analytics client (ad SDK, not rebuilt here): with no metrics
// server it keeps what is reported, in order, as "<kind>|<detail>" lines.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.AnalyticsContext;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsClient {
    public static final List<String> reported = new ArrayList<>();

    public static synchronized void track(InlineInstallMetric metric, AnalyticsContext context, String detail) {
        reported.add(metric.type + "|" + detail);
    }

    public static synchronized void b(Sdk.SDKError.Reason reason, String detail, com.vungle.ads.internal.util.t_2 entry) {
        reported.add(reason + "|" + detail);
    }

    public static synchronized void trackError(Sdk.SDKError.Reason reason, String detail, AnalyticsContext context) {
        reported.add(reason + "|" + detail);
    }

    public static synchronized void a() {
    }
}
