/*
 * Holds one ServiceLogs; checkReady throws IllegalStateException for null, so callers check before
 * writing to a sink.
 */
package app.engagement;

/**
 * Where the measurement service's logs go: one sink per level.
 */
public final class ServiceContext {
    public final ServiceLogs logs;

    public ServiceContext(ServiceLogs logs) {
        this.logs = logs;
    }

    /** The logs must have been set up before they are written to. */
    public static void checkReady(ServiceLogs logs) {
        if (logs == null) {
            throw new IllegalStateException("Logs not set up");
        }
    }
}
