/*
 * Pairs a setting with its fallback; get returns the given value unless it is null, so false or 0
 * are kept.
 */
package app.engagement;

/** A measurement setting with its default. */
public final class ConfigKey {
    public final Object defaultValue;

    public ConfigKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The given value, or the default when none is given. */
    public Object get(Object value) {
        return value != null ? value : defaultValue;
    }
}
