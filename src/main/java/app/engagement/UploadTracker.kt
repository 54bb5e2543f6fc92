package app.engagement

/** Tracks an upload controller's uploads of one [kind]. */
class UploadTracker(controller: UploadController, @JvmField val kind: Int) : UploadComponent(controller)
