/*
 * Runs as a completion after a purchases query; only kind 1 does anything.
 */
package billing

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseLoggerManager

/**
 * The in-app purchase logger's step once a purchases query has answered. Kind 1 comes last, after
 * the subscriptions: the purchases kept so far go to the Facebook SDK's purchase logging.
 */
class BillingCallback(
    private val version: BillingClientVersion?,
    private val context: Context?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 1) {
            // A copy is handed over, so clearing the map on the next line does not empty what the
            // logging received.
            InAppPurchaseLoggerManager.filterPurchaseLogging(HashMap(InAppPurchaseLogger.purchases), emptyMap())
            InAppPurchaseLogger.purchases.clear()
        }
    }
}
