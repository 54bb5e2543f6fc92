package app.engagement;

/**
 * The measurement runtime's settings, as the components' source hands them out.
 */
public interface AppSettings {
}
