/*
 * Records the latest time from each of two hand-off paths. -1 in either field means none has
 * arrived yet, and each handler runs checkState before storing.
 */
package app.engagement;

/** Receives the times that delayed tasks hand over: directly, or after a screen's delay. */
public final class TimedComponent extends MeasurementComponent {
    public long delayedTime = -1;
    public long handledTime = -1;

    public TimedComponent(AppMeasurementContext context) {
        super(context);
    }

    @Override
    public boolean isSelfInitialized() {
        return false;
    }

    public void handleDelayed(long time) {
        checkState();
        delayedTime = time;
    }

    public void handleTime(long time) {
        checkState();
        handledTime = time;
    }
}
