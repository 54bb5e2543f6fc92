package analytics

/** Names of the analytics flags that the app's config may turn on. */
object AnalyticsFlags {
    /** Session events carry the elapsed realtime at their start. */
    const val elapsedRealtimeSessions = "elapsed_realtime_sessions"
}
