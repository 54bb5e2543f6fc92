// Stand-in for the obfuscated name of the Facebook SDK's attribution identifiers: a reads them for a
// context through the SDK, e is whether ad tracking is limited.
package com.facebook.internal;

import android.content.Context;

public class b_2 {
    public final boolean e;

    private b_2(boolean trackingLimited) {
        this.e = trackingLimited;
    }

    public static b_2 a(Context context) {
        AttributionIdentifiers identifiers = AttributionIdentifiers.getAttributionIdentifiers(context);
        return identifiers == null ? null : new b_2(identifiers.isTrackingLimited());
    }
}
