/*
 * Keeps engagement state that threads share: activity times, a background flag, a cached instance
 * id, consent and the last trigger URI registrations, mostly in atomics so each can be swapped
 * whole.
 */
package app.engagement;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The app's engagement session: when the user was last active. */
public final class EngagementSession {
    public final SessionState activityTime = new SessionState();
    /** Set when the app went to the background. */
    public final AtomicBoolean backgrounded = new AtomicBoolean();
    /** The app instance id as last fetched, kept while analytics storage is allowed. */
    public final AtomicReference<String> cachedInstanceId = new AtomicReference<>();
    /**
     * One ConsentSettings per session; consentSettings hands out this same instance, so edits made
     * through it are shared.
     */
    private final ConsentSettings consent = new ConsentSettings();
    /** When each source's trigger URI was last registered: "uriSources" and "uriTimestamps" side by side. */
    public final AtomicReference<Bundle> uriRecord = new AtomicReference<>();

    public SparseArray<Long> triggerUriTimestamps() {
        SparseArray<Long> timestamps = new SparseArray<>();
        Bundle record = uriRecord.get();
        if (record != null) {
            int[] sources = record.getIntArray("uriSources");
            long[] times = record.getLongArray("uriTimestamps");
            // The arrays pair by index and the shorter one bounds the loop: 3 sources and 2 times
            // give 2 entries; a missing bundle or array gives an empty result, and a repeated
            // source keeps its later time.
            for (int i = 0; sources != null && times != null && i < Math.min(sources.length, times.length); i++) {
                timestamps.put(sources[i], times[i]);
            }
        }
        return timestamps;
    }

    public ConsentSettings consentSettings() {
        return consent;
    }
}
