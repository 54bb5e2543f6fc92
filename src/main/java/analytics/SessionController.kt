/*
 * Guards the session steps. ensureReady throws IllegalStateException when no service was given,
 * and ensureInitialized throws until initialized is set to true.
 */
package analytics

/** Runs the analytics session steps on a service, once the service is created and initialized. */
class SessionController(@JvmField val service: AnalyticsService?) {
    @JvmField
    var initialized = false

    fun ensureReady() {
        AnalyticsService.checkComponent(service)
    }

    fun ensureInitialized() {
        check(initialized) { "Not initialized" }
    }
}
