/*
 * Base for upload parts; constructing one appends it to its controller's components list before
 * subclass initialisers run.
 */
package app.engagement

/** A part of an upload controller, counted on it when made and when initialised. */
open class UploadComponent(controller: UploadController) : InitializableComponent(controller.registry) {
    init {
        controller.components.add(this)
    }

    override fun isPrepared() = false
}
