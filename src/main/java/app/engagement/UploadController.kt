/*
 * Writes raw events and user or conditional properties for an app into the store's SQLite tables,
 * and schedules uploads through the registry. Components add themselves to components as they are
 * constructed, and the counts compare how many report initialized. The lateinit parts must be
 * assigned before use, store in particular before any event or property call.
 */
package app.engagement

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.base.OwnerRef
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Uploads the measurement runtime's data: its components are counted on it as they are made and
 * as they are initialised, and its start (on the worker thread) sets them up in order.
 */
class UploadController(@JvmField val registry: AppMeasurementContext, @JvmField val source: MeasurementConfig.Source) {
    @JvmField
    val components = mutableListOf<InitializableComponent>()

    /**
     * ensureStarted throws IllegalStateException while this is false.
     */
    @JvmField
    val initialized = AtomicBoolean()

    lateinit var rules: UploadRules
    lateinit var store: StorageComponent
    lateinit var prefs: UploadPrefs
    lateinit var coordinator: UploadCoordinator
    lateinit var tracker: UploadTracker
    lateinit var session: UploadSession
    lateinit var ownerRef: OwnerRef

    @JvmField
    val configStore = ConfigStore()

    @JvmField
    val eventConverter = EventConverter()

    /** The servers that asked to be left alone for a while, by destination. */
    @JvmField
    val backoffByDestination = HashMap<String?, BackoffState>()

    /**
     * Example: four components made and three initialised gives 3 against an expected 4.
     */
    val registeredCount get() = components.count { it.initialized }
    val expectedCount get() = components.size

    fun getScheduler() = registry.scheduler

    fun getConfig() = registry.config

    fun getLogger() = registry.settings

    fun clock() = registry.clock

    fun ensureStarted() {
        check(initialized.get()) { "UploadController is not initialized" }
    }

    /** Logs [event] for the app of [packageName]. */
    fun logEventForPackage(event: EventParcel, packageName: String?) = processEvent(event, AppInfo(packageName, null))

    /** Keeps [event] for [appInfo]'s next upload. */
    fun processEvent(event: EventParcel, appInfo: AppInfo) {
        // Appends one row per call; identical events are not merged.
        store.getDatabase().insert("raw_events", null, ContentValues().apply {
            put("app_id", appInfo.appId)
            put("name", event.name)
            put("timestamp", event.timestamp)
            put("elapsed_time", event.duration)
        })
    }

    fun setUserProperty(property: UserProperty, appInfo: AppInfo) =
        putProperty("user_attributes", property, property.origin, appInfo)

    fun removeUserProperty(name: String, appInfo: AppInfo) = deleteProperty("user_attributes", name, appInfo)

    fun setConditionalProperty(property: ConditionalProperty, appInfo: AppInfo) =
        putProperty("conditional_properties", property.userProperty, property.origin, appInfo)

    fun removeConditionalProperty(property: ConditionalProperty, appInfo: AppInfo) =
        deleteProperty("conditional_properties", property.userProperty.name, appInfo)

    private fun putProperty(table: String, property: UserProperty, origin: String, appInfo: AppInfo) {
        // Replace on conflict with the table's (app_id, name) key means a second set of the same
        // name overwrites the first. A value of 42 is stored as the text 42, and a null value as
        // SQL NULL.
        store.getDatabase().insertWithOnConflict(table, null, ContentValues().apply {
            put("app_id", appInfo.appId)
            put("name", property.name)
            put("value", property.value()?.toString())
            put("origin", origin)
            put("set_timestamp", property.timestamp)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    private fun deleteProperty(table: String, name: String, appInfo: AppInfo) {
        // Deleting a name that was never set affects no rows.
        store.getDatabase().delete(table, "app_id=? AND name=?", arrayOf(appInfo.appId, name))
    }

    /** The next upload runs once the upload delay has passed. */
    fun scheduleUpload() {
        // The scheduler is checked before use, and the delay read from the config holder must be a
        // Long or the cast throws.
        AppMeasurementContext.requireAvailable(registry.uploadScheduler)
        registry.uploadScheduler.schedule(MeasurementConfigHolder.uploadDelay.get(null) as Long)
    }

    companion object {
        @JvmStatic
        fun checkComponent(component: Any?) {
            // Throws IllegalStateException with this message when the component is null.
            checkNotNull(component) { "Upload Component not created" }
        }
    }
}
