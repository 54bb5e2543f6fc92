/*
 * Hands each query to a DispatchTask built with kind 5.
 */
package billing

import app.dispatch2.DispatchTask
import app.util2.BillingConnector
import app.util2.ProductType

/** The in-app purchase logger's way to Play Billing: its queries run on the connector's client. */
class BillingClientWrapper(private val connector: BillingConnector) {
    /** Queries the purchases of one product type; the callback runs once the client answers. */
    fun queryPurchases(productType: ProductType, callback: Runnable) {
        // run is called directly, so the task starts on the caller's thread.
        DispatchTask(connector, productType, callback, 5).run()
    }
}
