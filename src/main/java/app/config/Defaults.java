/*
 * Holds a single shared ConfigValue built from the integer 1 as the default.
 */
package app.config;

import app.common.ConfigValue;

public abstract class Defaults {
    public static final ConfigValue defaultValue = new ConfigValue(1);
}
