package app.engagement

import app.base.OwnerRef
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Uploads the measurement runtime's data: its components are counted on it as they are made and
 * as they are initialised, and its start (on the worker thread) sets them up in order.
 */
class UploadController(@JvmField val registry: AppMeasurementContext, @JvmField val source: MeasurementConfig.Source) {
    @JvmField
    val components = mutableListOf<InitializableComponent>()

    @JvmField
    val initialized = AtomicBoolean()

    lateinit var rules: UploadRules
    lateinit var store: StorageComponent
    lateinit var prefs: UploadPrefs
    lateinit var coordinator: UploadCoordinator
    lateinit var tracker: UploadTracker
    lateinit var session: UploadSession
    lateinit var ownerRef: OwnerRef

    val registeredCount get() = components.count { it.initialized }
    val expectedCount get() = components.size

    fun getScheduler() = registry.scheduler

    fun getConfig() = registry.config

    fun getLogger() = registry.settings

    /** The next upload runs once the upload delay has passed. */
    fun scheduleUpload() {
        AppMeasurementContext.requireAvailable(registry.uploadScheduler)
        registry.uploadScheduler.schedule(MeasurementConfigHolder.uploadDelay.get(null) as Long)
    }

    companion object {
        @JvmStatic
        fun checkComponent(component: Any?) {
            checkNotNull(component) { "Upload Component not created" }
        }
    }
}
