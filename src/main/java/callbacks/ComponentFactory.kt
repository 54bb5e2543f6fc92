package callbacks

import billing.query.QueryOperation
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.coroutines.resume
import mapping.PurchaseMapper

/**
 * Resumes a suspended purchases query with Play Billing's answer: the purchases mapped with the
 * query's product type, or none when the answer isn't OK. An answer after cancellation is dropped.
 */
class ComponentFactory(
    private val operation: QueryOperation,
    val kind: Int,
    private val productType: String,
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        if (!operation.isActive) return
        operation.resume(
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.map { PurchaseMapper.toPurchaseInfo(it, productType, null) }
            } else {
                emptyList()
            }
        )
    }
}
