/*
 * Backs two persisted values with the private SharedPreferences file measurement.upload:
 * first_run_time defaulting to 0, and app_instance_id defaulting to null.
 */
package app.engagement

import android.content.Context
import analytics.AnalyticsService

/** What an upload controller keeps across runs: when the app first ran, and its app instance id. */
class UploadPrefs(controller: UploadController) : UploadComponent(controller) {
    private val store = controller.registry.context.getSharedPreferences("measurement.upload", Context.MODE_PRIVATE)

    @JvmField
    val firstRunTime = AnalyticsService.Value(store, "first_run_time", 0L)

    @JvmField
    val appInstanceId = AnalyticsService.Value<String?>(store, "app_instance_id", null)
}
