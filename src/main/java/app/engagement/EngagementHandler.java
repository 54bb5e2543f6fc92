/*
 * Measurement component that owns an EngagementTracker and reacts when the app moves between
 * background and foreground. The constructor links the tracker back to this handler, gives it an
 * EngagementTask scheduler and starts its clock at the current elapsed realtime. Background events
 * are posted to the context's scheduler as tasks. Returning to the foreground clears the
 * background flag and runs the reset task with no delay.
 */
package app.engagement;

import android.os.Looper;
import android.os.SystemClock;

import app.billing.override.SwitchTask;
import app.bridge.TaskRunnable;
import looper.LooperHandler;
import tasks.SwitchRunnable;

public final class EngagementHandler extends MeasurementComponent {
    public boolean active = true;
    public final EngagementTracker tracker;
    public LooperHandler handler;
    public final SwitchRunnable stopRunnable = new SwitchRunnable(this, 9);
    public final SwitchTask resetTask;
    public boolean inBackground;

    public EngagementHandler(AppMeasurementContext context) {
        super(context);
        EngagementTracker tracker = new EngagementTracker();
        tracker.owner = this;
        tracker.scheduler = new EngagementTask(tracker, (AppMeasurementContext) this.measurementContext, 0);
        AppMeasurementContext context2 = (AppMeasurementContext) this.measurementContext;
        // The getClass call only throws a NullPointerException if the clock is missing; the time
        // itself is read from SystemClock.
        context2.clock.getClass();
        tracker.startTime = SystemClock.elapsedRealtime();
        // Start and last times begin equal, so the first final interval is measured from
        // construction.
        tracker.lastTime = tracker.startTime;
        this.tracker = tracker;
        this.resetTask = new SwitchTask(this, 24);
    }

    @Override
    public final boolean isSelfInitialized() {
        return false;
    }

    /** The app went to the background: its engagement is recorded on the runtime's worker thread. */
    public final void onBackground(long elapsedMillis, long timestampMillis) {
        BackgroundEvent event = new BackgroundEvent(tracker, elapsedMillis, timestampMillis);
        ((AppMeasurementContext) measurementContext).getScheduler().post(new TaskRunnable(event, 15));
    }

    /** The app came back: the engagement window restarts, so the time away isn't recorded. */
    public final void onForeground() {
        inBackground = false;
        resetTask.schedule(0L);
    }

    /**
     * Creates the main-looper handler lazily, only after checkState returns; later calls reuse the
     * same handler.
     */
    public final void ensureHandler() {
        checkState();
        if (handler == null) {
            this.handler = new LooperHandler(Looper.getMainLooper(), 4);
        }
    }
}
