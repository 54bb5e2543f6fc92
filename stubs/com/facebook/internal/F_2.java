// Stand-in for the obfuscated name of the Facebook SDK's app settings manager: k queries the SDK's
// own for an app's settings (forced anew when asked) and keeps their automatic matching rules (m).
package com.facebook.internal;

public class F_2 {
    public final String m;

    private F_2(String rawAamRules) {
        this.m = rawAamRules;
    }

    public static F_2 k(String applicationId, boolean forceRequery) {
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
        return settings == null ? null : new F_2(settings.getRawAamRules());
    }
}
