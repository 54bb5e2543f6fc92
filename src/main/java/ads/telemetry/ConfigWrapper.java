/*
 * Holds one ConfigDelegate, fixed at construction and exposed as a public final field.
 */
package ads.telemetry;

public final class ConfigWrapper {
    public final ConfigDelegate delegate;

    public ConfigWrapper(ConfigDelegate delegate) {
        this.delegate = delegate;
    }
}
