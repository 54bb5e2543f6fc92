// OpenIAP's operation completion is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package callbacks

import billing.query.QueryOperation
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import mapping.PurchaseMapper

/**
 * Completes a purchases query with Play Billing's answer: the purchases mapped with the query's
 * product type, or none when the answer isn't OK. An answer after cancellation is dropped.
 */
class ComponentFactory(
    private val operation: QueryOperation,
    val kind: Int,
    private val productType: String,
) : PurchasesResponseListener {
    /**
     * Play Billing calls this with its response code and the list of purchases for the query.
     */
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        // Checked before any mapping, so no work is done for an operation that is no longer
        // waiting.
        if (!operation.isActive()) return
        operation.succeed(
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Every purchase is mapped with the query's product type, and the same null third
                // argument goes to each.
                purchases.map { PurchaseMapper.toPurchaseInfo(it, productType, null) }
            } else {
                // Any code other than OK completes the operation with an empty list instead of
                // failing it, so waiters cannot tell an error from having no purchases.
                emptyList()
            }
        )
    }
}
