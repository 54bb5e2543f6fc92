/*
 * Holds shared ConfigKey constants; the private constructor keeps the class from being
 * instantiated.
 */
package app.engagement;

/** The measurement settings that the engagement components read. */
public final class ConfigKeys {
    /** How long engagement may run before it is recorded: one hour. */
    public static final ConfigKey engagementDelay = new ConfigKey(3600000L);

    private ConfigKeys() {
    }
}
