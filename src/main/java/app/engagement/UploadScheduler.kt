/*
 * Scheduled task whose run delegates straight to the given upload runnable.
 */
package app.engagement

/** Runs [upload] once the delay that it is scheduled with has passed. */
class UploadScheduler(private val upload: Runnable) : ScheduledTask() {
    override fun run() = upload.run()
}
