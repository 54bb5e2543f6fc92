package app.engagement;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The measurement runtime's shared state: how many components it has made and initialised, and its
 * storage.
 */
public final class AppMeasurementContext {
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public StorageComponent storage;

    /** A component must have been made and initialised before it is used. */
    public static void ensureInitialized(InitializableComponent component) {
        requireAvailable(component);
        component.ensureInitialized();
    }

    /** A component must have been made before it is used. */
    public static void requireAvailable(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
