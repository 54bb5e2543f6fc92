package logging;

/**
 * The measurement runtime's logger, as the components' source hands it out.
 */
public interface Logger {
}
