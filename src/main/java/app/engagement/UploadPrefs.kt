package app.engagement

import analytics.AnalyticsService

/** What an upload controller keeps across runs: when the app first ran. */
class UploadPrefs(controller: UploadController) : UploadComponent(controller) {
    @JvmField
    val firstRunTime = AnalyticsService.Value(
        controller.registry.context.getSharedPreferences("measurement.upload", 0), "first_run_time", 0L,
    )
}
