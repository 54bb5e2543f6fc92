/*
 * Wraps one MetricsBuilder in a final field for passing along.
 */
package ads.telemetry;

public final class MetricsHolder {
public final MetricsBuilder transform_;

public MetricsHolder (MetricsBuilder transform) {
    transform_ = transform;

}

}
