package com.unity3d.coherence;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Reports activity lifecycle and memory events to a reporter.
 * This class implements:
 * - ActivityLifecycleCallbacks: used to observe activity lifecycle events
 * - ComponentCallbacks2: used to observe memory pressure
 *
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Receives (event, flags, discriminator); app-level events send flags 0 and a null
     * discriminator.
     */
    public final k reporter;

    /**
     * Started Activity instances, compared by identity. Membership means "onStart was delivered
     * and onStop has not been"; while any remain, the app counts as in foreground.
     */
    public final Set<Activity> startedActivities = Collections.newSetFromMap(new IdentityHashMap<Activity, Boolean>());
    /**
     * Ensures FOREGROUND and BACKGROUND are each reported once per transition, not once per
     * activity.
     */
    public boolean inForeground = false;

    public ActivityLifecycleTracker(k reporter) {
        this.reporter = reporter;
    }

    public final void reportActivityState(Activity activity, int lifecycleEvent) {
        // Flags are bit-ORed, so a finishing activity mid config change reports 8 | 16 = 24.
        int flags = 0;
        if (activity.isChangingConfigurations()) {
            flags |= 8; // ACTIVITY_CHANGING_CONFIGURATIONS
        }
        if (activity.isFinishing()) {
            flags |= 16; // ACTIVITY_FINISHING
        }
        // The class name lets the reporter tell activities apart; the instance itself is not
        // passed.
        String discriminator = activity.getClass().getName();
        reporter.a(lifecycleEvent, flags, discriminator);
    }

    // ActivityLifecycleCallbacks

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        reportActivityState(activity, 16); // ACTIVITY_CREATED
    }

    @Override
    public void onActivityStarted(Activity activity) {
        reportActivityState(activity, 17); // ACTIVITY_STARTED
        // Identity set, so starting the same instance twice counts once and equals overrides
        // cannot merge activities.
        startedActivities.add(activity);
        // Only the first started activity flips state; later starts report only their activity
        // event.
        if (!inForeground) {
            inForeground = true;
            reporter.a(2, 0, null); // FOREGROUND
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        reportActivityState(activity, 18); // ACTIVITY_RESUMED
    }

    @Override
    public void onActivityPaused(Activity activity) {
        reportActivityState(activity, 19); // ACTIVITY_PAUSED
    }

    @Override
    public void onActivityStopped(Activity activity) {
        reportActivityState(activity, 20); // ACTIVITY_STOPPED
        // Removing an activity that was never added is harmless.
        startedActivities.remove(activity);
        // Backgrounding requires no started activities left, a stop that is not a configuration
        // change, and a prior FOREGROUND.
        if (startedActivities.isEmpty()
                && !activity.isChangingConfigurations() // Do NOT treat a config-change stop as backgrounding.
                && inForeground) {
            inForeground = false;
            reporter.a(3, 0, null); // BACKGROUND
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        reportActivityState(activity, 21); // ACTIVITY_DESTROYED
    }

    // ComponentCallbacks2

    @Override
    public void onTrimMemory(int level) {
        // Reports levels 15 to 19 and anything from 80 up; the 20 to 79 band is not reported.
        if ((level >= 15 && level < 20) || level >= 80) { // TRIM_MEMORY_RUNNING_CRITICAL is 15, TRIM_MEMORY_UI_HIDDEN is 20, TRIM_MEMORY_COMPLETE is 80
            reporter.a(7, 0, null); // LOW_MEMORY
        }
    }

    @Override
    public void onLowMemory() {
        // Same event as severe trim levels, so both paths look identical to the reporter.
        reporter.a(7, 0, null); // LOW_MEMORY
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}
}
