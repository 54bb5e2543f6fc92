/*
 * Holds one process-wide map of purchase JSON, keyed by product id, which any thread may update.
 */
package billing

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/** The in-app purchase logging: the purchases that the billing queries answered, by product id. */
object InAppPurchaseLogger {
    @JvmField
    val purchases: MutableMap<String, JSONObject> = ConcurrentHashMap()
}
