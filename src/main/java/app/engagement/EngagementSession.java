package app.engagement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The app's engagement session: when the user was last active. */
public final class EngagementSession {
    public final SessionState activityTime = new SessionState();
    /** Set when the app went to the background. */
    public final AtomicBoolean backgrounded = new AtomicBoolean();
    /** The app instance id as last fetched, kept while analytics storage is allowed. */
    public final AtomicReference<String> cachedInstanceId = new AtomicReference<>();
    private final ConsentSettings consent = new ConsentSettings();

    public ConsentSettings consentSettings() {
        return consent;
    }
}
