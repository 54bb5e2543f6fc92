/*
 * Holds one ConfigValue in a final field that the constructor sets once.
 */
package ads.telemetry;

public final class ConfigHolder {
    public final ConfigValue config;

    public ConfigHolder(final ConfigValue config) {
        this.config = config;
    }
}
