package app.engagement

/** The rules that an upload controller's uploads follow. */
class UploadRules(@JvmField val controller: UploadController)
