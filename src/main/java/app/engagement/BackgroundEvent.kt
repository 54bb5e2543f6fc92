package app.engagement

/** The app went to the background: when, and the engagement tracker that times it. */
class BackgroundEvent(
    @JvmField val tracker: EngagementTracker,
    @JvmField val elapsedMillis: Long,
    @JvmField val timestampMillis: Long,
)
