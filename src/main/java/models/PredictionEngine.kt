/*
 * Calls ModelManager members by their string names through HiddenMembers, passing the ModelManager
 * object itself as the receiver.
 */
package models

import app.util.HiddenMembers
import com.facebook.appevents.ml.ModelManager
import org.json.JSONObject

/** The Facebook SDK's on-device models: fetched from the server, loaded, then enabled. */
object PredictionEngine {
    @JvmStatic
    val instance: PredictionEngine
        get() = this

    private val manager = ModelManager::class.java

    /**
     * The JSON returned here, which may be null, is what loadModels takes.
     */
    fun fetchModels(): JSONObject? = HiddenMembers.call(manager, "fetchModels", ModelManager) as JSONObject?

    fun loadModels(models: JSONObject) {
        HiddenMembers.call(manager, "addModels", ModelManager, models)
    }

    fun enableModels() {
        HiddenMembers.call(manager, "enableMTML", ModelManager)
    }
}
