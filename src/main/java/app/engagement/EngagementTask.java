/*
 * A ScheduledTask that, when its delay fires on the main looper, makes the tracker record
 * engagement up to now.
 */
package app.engagement;

import android.os.SystemClock;

/** When the engagement delay has passed, records the engagement so far as a final one. */
public final class EngagementTask extends ScheduledTask {
    public final EngagementTracker tracker;
    public final AppMeasurementContext context;
    public final int kind;

    public EngagementTask(EngagementTracker tracker, AppMeasurementContext context, int kind) {
        this.tracker = tracker;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // elapsedRealtime ignores wall-clock changes, so the recorded span isn't skewed by them.
        tracker.recordEngagement(SystemClock.elapsedRealtime(), false, false);
    }
}
