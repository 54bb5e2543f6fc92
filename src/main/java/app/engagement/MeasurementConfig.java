package app.engagement;

/** The measurement runtime's switches. */
public final class MeasurementConfig {
    /** When set, engagement events carry only the screen shown now, never the last one. */
    public boolean flagEnabled;

    public boolean isFlagEnabled() {
        return flagEnabled;
    }
}
