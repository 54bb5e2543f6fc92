/*
 * Runnable that delays a time-stamped call to a component. The constructor used sets kind, and run
 * dispatches on that value.
 */
package app.engagement;

import java.util.Objects;

public final class DelayedTask implements Runnable {
    /**
     * 0 when built from a TimedComponent and 1 when built from a ScreenSession; run casts target
     * according to this value.
     */
    public final int kind;
    public final long time;
    public final ManagedComponent target;

    public DelayedTask(TimedComponent target, long time) {
        this.kind = 0;
        this.time = time;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TimedComponent) this.target).handleDelayed(time);
                return;
            default:
                // Any kind other than 0 is treated as a ScreenSession, and the time goes to the
                // context's timed component rather than to the session.
                ScreenSession target = (ScreenSession) this.target;
                TimedComponent component = ((AppMeasurementContext) target.measurementContext).timedComponent;
                AppMeasurementContext.requireTimed(component);
                component.handleTime(time);
                // Clears the session's pending task once the context's timed component has handled
                // the time.
                target.pendingTask = null;
                return;
        }
    }

    public DelayedTask(ScreenSession target, long time) {
        this.kind = 1;
        this.time = time;
        Objects.requireNonNull(target);
        this.target = target;
    }
}
