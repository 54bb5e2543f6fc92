/*
 * Resolves per-app settings through source, with the key's default as fallback, and holds global
 * switches that other components read.
 */
package app.engagement;

/** The measurement runtime's switches. */
public final class MeasurementConfig {
    /** When set, engagement events carry only the screen shown now, never the last one. */
    public boolean flagEnabled;

    /** Where per-app values come from; with none, or none for a key, the key's default holds. */
    public Source source;
    /** The packages, comma-separated, whose batch uploads wait the shortest time. */
    public String overrideKey;
    /** When set, going to the background doesn't end the engagement window. */
    public boolean sessionEndSkipped;

    public interface Source {
        Object get(String appId, ConfigKey key);
    }

    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    public boolean skipsSessionEnd() {
        return sessionEndSkipped;
    }

    public boolean isEnabled(String appId, ConfigKey key) {
        // Any value other than Boolean.TRUE, null or a non-Boolean, counts as disabled.
        return Boolean.TRUE.equals(value(appId, key));
    }

    public long getLong(String appId, ConfigKey key) {
        // Any Number works, so an Integer default such as 32 is read as 32L; a non-Number value
        // throws ClassCastException.
        return ((Number) value(appId, key)).longValue();
    }

    private Object value(String appId, ConfigKey key) {
        // For example, with no source, uploadDelay resolves to its default 5000L.
        return key.get(source == null ? null : source.get(appId, key));
    }
}
