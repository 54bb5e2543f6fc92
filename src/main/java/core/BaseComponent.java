/*
 * Stores the context given at construction; getHost returns it as is. checkOnWorkerThread casts it
 * to AppMeasurementContext, throwing ClassCastException for any other type, and asks that
 * context's scheduler. Subclasses override checkState to add a condition.
 */
package core;

/**
 * A part of the measurement runtime, made for one measurement context. checkState tells whether
 * the part may be used now; the base sets no condition.
 */
public abstract class BaseComponent {
    public final Object measurementContext;

    public BaseComponent(Object measurementContext) {
        this.measurementContext = measurementContext;
    }

    public void checkState() {
    }

    /** The measurement runtime that this part belongs to. */
    public Object getHost() {
        return measurementContext;
    }

    /** Throws unless called on the runtime's worker thread. */
    public void checkOnWorkerThread() {
        ((app.engagement.AppMeasurementContext) measurementContext).getScheduler().checkOnWorkerThread();
    }
}
