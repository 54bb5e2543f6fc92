/*
 * An immutable holder for a single int setting, fixed at construction.
 */
package app.common;

/** One integer setting of the app's configuration. */
public final class ConfigValue {
    public final int value;

    public ConfigValue(int value) {
        this.value = value;
    }
}
