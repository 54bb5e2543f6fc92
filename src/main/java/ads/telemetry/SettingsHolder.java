package ads.telemetry;

/**
 * Keeps one builder reference; the field is final and set only here.
 */
public final class SettingsHolder {
public final SettingsBuilder transform_;

public SettingsHolder (SettingsBuilder transform) {
    transform_ = transform;

}

}
