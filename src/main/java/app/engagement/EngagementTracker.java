/*
 * Measures how long the screen stays engaged and logs that time as an "auto" "_e" event, with the
 * milliseconds stored under "_et". recordEngagement is called through its owning
 * EngagementHandler, and each successful call rearms the EngagementTask scheduler. The class also
 * implements J1_2, and in that role d, f and zze read owner and scheduler as other types, which is
 * why both fields are declared as Object.
 */
package app.engagement;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.internal.ads.Jq;
import com.google.android.gms.internal.ads.aK;
import com.google.android.gms.internal.ads.fu;

public final class EngagementTracker implements com.google.android.gms.internal.ads.J1_2 {
    public Object scheduler;
    public Object owner;
    public long lastTime;
    public long startTime;

    public EngagementTracker(String scheduler, byte[] owner, long startTime, long lastTime) {
        this.scheduler = scheduler;
        this.owner = owner;
        this.startTime = startTime;
        this.lastTime = lastTime;
    }

    /**
     * Returns false and records nothing when force is off and less than 1000 ms have passed since
     * startTime: startTime 5000 and time 5600 give 600, which is dropped. An interim call reports
     * time minus startTime and sends no "_e" event. A final call reports time minus lastTime and
     * moves lastTime forward.
     */
    public boolean recordEngagement(long time, boolean force, boolean interim) {
        EngagementHandler handler = (EngagementHandler) this.owner;
        handler.checkState();
        handler.ensureStarted();
        AppMeasurementContext context = (AppMeasurementContext) handler.measurementContext;
        boolean usePrimaryApp = context.isEnabled();
        AppSettings settingsManager = context.settings;
        // When the context is enabled, the session's activity time is stamped with wall-clock time
        // before the duration check.
        if (usePrimaryApp) {
            EngagementSession appIdLookup = context.engagementSession;
            AppMeasurementContext.requireSession(appIdLookup);
            SessionState sessionState = appIdLookup.activityTime;
            context.clock.getClass();
            sessionState.set(System.currentTimeMillis());
        }
        long elapsed = time - this.startTime;
        if (!force && elapsed < 1000) {
            AppMeasurementContext.requireAvailable(settingsManager);
            settingsManager.debugLog.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        if (!interim) {
            elapsed = time - this.lastTime;
            this.lastTime = time;
        }
        AppMeasurementContext.requireAvailable(settingsManager);
        settingsManager.debugLog.log(elapsed, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        // Screen info is requested with queuedEvents set to true only when the config flag is off.
        boolean queuedEvents = !context.config.isFlagEnabled();
        ScreenSession sessionHandler = context.screenSession;
        AppMeasurementContext.requireStarted(sessionHandler);
        EventUtils.addScreenInfo(sessionHandler.getScreenInfo(queuedEvents), bundle, true);
        if (!interim) {
            EventLogger eventHandler = context.eventLogger;
            AppMeasurementContext.requireStarted(eventHandler);
            eventHandler.logEvent("auto", bundle, "_e");
        }
        // Every successful call, interim or final, restarts the window at time, cancels any
        // pending run, and reschedules after the configured engagement delay.
        this.startTime = time;
        ScheduledTask callback = (EngagementTask) this.scheduler;
        callback.cancel();
        callback.schedule((Long) ConfigKeys.engagementDelay.get(null));
        return true;
    }

    public EngagementTracker() {
    }

    @Override
    public void d(long time) {
        // lastTime becomes the entry of the owner's long array at the index that Jq.j returns for
        // time.
        long[] times = (long[]) ((Al) this.owner).b;
        lastTime = times[Jq.j(times, time, true)];
    }

    // Hands out the stored position once, encoded as a value below -1.
    @Override
    public long f(com.google.android.gms.internal.ads.G input) {
        long position = lastTime;
        if (position >= 0) {
            lastTime = -1L;
            // A position of 5 returns -7, and the reset to -1 makes the next call return -1.
            return -(position + 2);
        }
        return -1L;
    }

    @Override
    public com.google.android.gms.internal.ads.U_2 zze() {
        fu.Y(startTime != -1);
        return new com.google.android.gms.internal.ads.J_2(0, startTime, (com.google.android.gms.internal.ads.K) scheduler);
    }


    public EngagementTracker(long start) {
        fu.Y(((aK) scheduler) == null);
        startTime = start;
        lastTime = start + 65536;
    }
}
