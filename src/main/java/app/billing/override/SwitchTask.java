/*
 * A ScheduledTask holding a target and a kind. run casts the target to EngagementHandler, so any
 * other target throws ClassCastException.
 */
package app.billing.override;

import android.os.SystemClock;

import app.engagement.EngagementHandler;
import app.engagement.ScheduledTask;

/** Scheduled work on target, chosen by kind. */
public final class SwitchTask extends ScheduledTask {
    public final Object target;
    public final int kind;

    public SwitchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 24: restarts the engagement window of the handler's tracker at the current time.
        EngagementHandler handler = (EngagementHandler) target;
        // Reading the clock once for both fields keeps them equal, so the window starts at zero
        // length.
        long now = SystemClock.elapsedRealtime();
        handler.tracker.startTime = now;
        handler.tracker.lastTime = now;
    }
}
