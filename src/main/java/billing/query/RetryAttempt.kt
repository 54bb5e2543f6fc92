/*
 * Runs one more owned-purchases query and gives its answer to a new PurchaseQueryListener. The
 * listener receives the attempt number plus one and every other setting unchanged. If starting the
 * query throws, onResult gets an empty list, but only when nothing has been delivered yet.
 */
package billing.query

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.atomic.AtomicBoolean

/** The next attempt of an owned-purchases query, after [attempt] failed with a transient code. */
class RetryAttempt(
    val attempt: Int,
    val maxAttempts: Int,
    val delayMillis: Long,
    val client: BillingClient,
    val params: QueryPurchasesParams,
    val productType: String,
    val basePlanIdsBySku: Map<String, String>,
    val filterSkus: Set<String>?,
    val skus: Set<String>,
    val onResult: (List<PurchaseInfo>) -> Unit,
    val scheduleRetry: (Long, RetryAttempt) -> Boolean,
) : Runnable {
    override fun run() {
        // A fresh flag for this attempt, so its own response can be delivered once.
        val responseReceived = AtomicBoolean(false)
        // The count moves forward here: running attempt 1 gives the listener 2, while maxAttempts
        // and delayMillis pass through as they are.
        val listener = PurchaseQueryListener(
            responseReceived, attempt + 1, maxAttempts, onResult, scheduleRetry, delayMillis,
            filterSkus, skus, productType, basePlanIdsBySku, client, params,
        )
        try {
            client.queryPurchasesAsync(params, listener)
        } catch (e: Exception) {
            // The result is claimed only while the flag is still false, so a throwing call yields
            // at most one empty result.
            if (responseReceived.compareAndSet(false, true)) onResult(emptyList())
        }
    }
}
