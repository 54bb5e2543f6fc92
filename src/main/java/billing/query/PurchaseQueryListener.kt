/*
 * Handles the response to one purchases query attempt. The shared flag admits only the first
 * response of an attempt. A failure is either handed to scheduleRetry along with everything needed
 * to run the query again, or ends in an empty list. A success is filtered against the requested
 * SKUs, mapped to PurchaseInfo and reported through onResult.
 */
package billing.query

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import filtering.PurchaseFilter
import java.util.concurrent.atomic.AtomicBoolean
import mapping.PurchaseMapper

internal class PurchaseQueryListener(
    private val responseReceived: AtomicBoolean,
    private val attempt: Int,
    private val maxAttempts: Int,
    private val onResult: (List<PurchaseInfo>) -> Unit,
    private val scheduleRetry: (Long, RetryAttempt) -> Boolean,
    private val delayMillis: Long,
    private val filterSkus: Set<String>?,
    private val skus: Set<String>,
    private val productType: String,
    private val basePlanIdsBySku: Map<String, String>,
    private val client: BillingClient,
    private val params: QueryPurchasesParams,
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchaseList: MutableList<Purchase>,
    ) {
        // Any earlier response, or the exception path in startQueryPurchases, has already set this
        // same flag, so this return keeps onResult from being called twice for one attempt.
        if (!responseReceived.compareAndSet(false, true)) return
        // Example: with maxAttempts 3, a NETWORK_ERROR on attempt 2 is handed to scheduleRetry.
        // The same error on attempt 3, or a code outside the set on any attempt, reports an empty
        // list.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            // Only transient connection and service errors are retried.
            if (attempt < maxAttempts &&
                result.responseCode in
                setOf(
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                    BillingClient.BillingResponseCode.ERROR,
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                    BillingClient.BillingResponseCode.NETWORK_ERROR
                )
            ) {
                // A scheduler that throws counts as not scheduled, so the caller still gets an
                // empty list instead of no answer.
                val scheduled = runCatching {
                    scheduleRetry(
                        delayMillis,
                        RetryAttempt(
                            attempt,
                            maxAttempts,
                            delayMillis,
                            client,
                            params,
                            productType,
                            basePlanIdsBySku,
                            filterSkus,
                            skus,
                            onResult,
                            scheduleRetry
                        )
                    )
                }.getOrDefault(false)
                if (!scheduled) onResult(emptyList())
            } else {
                onResult(emptyList())
            }
            return
        }
        // Reading pendingPurchaseUpdate is wrapped so that a throw is treated as having no pending
        // update.
        val purchases = purchaseList.mapNotNull { purchase ->
            val pending = runCatching { purchase.pendingPurchaseUpdate }.getOrNull()
            // With filterSkus null no classification runs and filterResult stays null, so the
            // purchase is kept. Only a None classification drops it.
            val filterResult = filterSkus?.let {
                PurchaseFilter.classify(
                    purchase.products,
                    purchase.purchaseToken,
                    pending?.products,
                    pending?.purchaseToken,
                    skus,
                    filterSkus
                )
            }
            if (filterResult == FilterResult.None) return@mapNotNull null
            // The SKU comes from the purchase's own products first, then from the pending
            // update's. Example: products ["x"], pending products ["y"] and skus {"y"} give "y". A
            // purchase matching neither is dropped.
            val sku = purchase.products.firstOrNull { skus.contains(it) }
                ?: pending?.products?.firstOrNull { skus.contains(it) }
            if (sku == null) return@mapNotNull null
            val basePlanId = basePlanIdsBySku[sku]
            if (pending != null) {
                // Purchases with a pending update are mapped without a base plan id.
                PurchaseMapper.toPurchaseInfo(
                    purchase,
                    productType,
                    null
                )
            } else {
                PurchaseMapper.toPurchaseInfo(purchase, productType, basePlanId)
            }
        }
        // If every purchase was dropped, this reports an empty list.
        onResult(purchases)
    }
}
