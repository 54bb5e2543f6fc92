package app.engagement

/** Coordinates an upload controller's uploads. */
class UploadCoordinator(controller: UploadController) : UploadComponent(controller)
