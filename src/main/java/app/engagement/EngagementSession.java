package app.engagement;

import java.util.concurrent.atomic.AtomicBoolean;

/** The app's engagement session: when the user was last active. */
public final class EngagementSession {
    public final SessionState activityTime = new SessionState();
    /** Set when the app went to the background. */
    public final AtomicBoolean backgrounded = new AtomicBoolean();
}
