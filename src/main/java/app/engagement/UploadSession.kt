package app.engagement

/** An upload controller's session. */
class UploadSession(controller: UploadController) : UploadComponent(controller)
