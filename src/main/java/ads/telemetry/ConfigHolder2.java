/*
 * Wraps one SessionBuilder in a public final field set once by the constructor.
 */
package ads.telemetry;

public final class ConfigHolder2 {
    public final SessionBuilder config;

    public ConfigHolder2( SessionBuilder config ) {
        super();
        this.config = config;
    }
}
