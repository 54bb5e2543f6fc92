/*
 * Counts itself on the context when built and again when started, and refuses use before start or
 * a second start.
 */
package app.engagement;

/**
 * A managed component that must be started once before use; starting counts it as initialised on
 * the context unless it initialises itself.
 */
public abstract class MeasurementComponent extends ManagedComponent {
    public boolean started;

    public MeasurementComponent(AppMeasurementContext context) {
        super(context);
        // Counted at construction, before start, so componentCount includes components not yet
        // started.
        context.componentCount = context.componentCount + 1;
    }

    public abstract boolean isSelfInitialized();

    public final void start() {
        if (started) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!isSelfInitialized()) {
            ((AppMeasurementContext) measurementContext).initializedCount.incrementAndGet();
        }
        // Set only after the count, so a second start throws before it can count again.
        started = true;
    }

    public final void ensureStarted() {
        if (!started) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
