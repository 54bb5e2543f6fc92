package app.engagement;

/** The app's engagement session: when the user was last active. */
public final class EngagementSession {
    public final SessionState activityTime = new SessionState();
}
