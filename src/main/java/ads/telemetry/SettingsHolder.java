/*
 * Wraps one AdSdkInfoBuilder in a final field for passing along.
 */
package ads.telemetry;

public final class SettingsHolder {
public final AdSdkInfoBuilder transform_;

public SettingsHolder (AdSdkInfoBuilder transform) {
    transform_ = transform;

}

}
