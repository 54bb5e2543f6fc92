/*
 * Serves instance ids from the engine's preferences and forwards upload status to the worker
 * thread.
 */
package app.engagement

import app.tasks.BackgroundTask
import java.util.UUID

/** The measurement service that clients call: its calls go to [engine] on the worker thread. */
class MeasurementService(@JvmField val engine: UploadController) {
    /** The app instance id that the service keeps, made the first time it is asked for. */
    fun getAppInstanceId(appInfo: AppInfo): String? {
        val stored = engine.prefs.appInstanceId
        // A random UUID with its dashes removed, 32 hex characters, is stored so later calls
        // return it.
        return stored.get() ?: UUID.randomUUID().toString().replace("-", "").also { stored.set(it) }
    }

    fun updateUploadStatus(appInfo: AppInfo, result: UploadResult) {
        engine.getScheduler().post(BackgroundTask(this, appInfo, result, 6))
    }
}
