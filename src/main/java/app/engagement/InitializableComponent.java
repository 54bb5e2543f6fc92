/*
 * Base component with a one-time initialization flag; each construction adds one to the context's
 * componentCount.
 */
package app.engagement;

import core.BaseComponent;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(AppMeasurementContext context) {
        super(context);
        context.componentCount = context.componentCount + 1;
    }

    /**
     * Throws until initialize has set the flag.
     */
    public final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The flag and the context's initializedCount change only when isPrepared returns false.
        // Otherwise the component stays uninitialized, and a later call is still allowed.
        if (!isPrepared()) {
            ((AppMeasurementContext) measurementContext).initializedCount.incrementAndGet();
            initialized = true;
        }
    }

    public abstract boolean isPrepared();
}
