// OpenIAP's product manager and operation registry are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package billing.query

import app.dispatch.MultiCaseCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import dev.hyo.openiap.OpenIapError
import dev.hyo.openiap.helpers.ActiveStoreOperationRegistry
import dev.hyo.openiap.helpers.ProductManager
import dev.hyo.openiap.helpers.SubscriptionBasePlanOffer
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Groups Play Billing purchase and product queries. The callback variants report through onResult,
 * while the suspend variants throw OpenIapError.NotPrepared when the client is null or not ready.
 */
internal object PurchaseQueries {
    fun queryPurchases(
        client: BillingClient?,
        productType: String,
        skus: List<String>,
        basePlanIdsBySku: Map<String, String>,
        filterSkus: Set<String>?,
        maxAttempts: Int,
        delayMillis: Long,
        scheduleRetry: (Long, RetryAttempt) -> Boolean,
        onResult: (List<PurchaseInfo>) -> Unit,
    ) {
        // Duplicate SKUs collapse here, so each id is passed on once. A null client, an empty SKU
        // list or a maxAttempts below 1 each yield an empty list through onResult rather than an
        // error.
        val skuSet = skus.toSet()
        if (client == null || skuSet.isEmpty() || maxAttempts < 1) {
            onResult(emptyList())
            return
        }
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        // Attempts are numbered from 1, so with maxAttempts 1 a failed response is never retried.
        startQueryPurchases(
            maxAttempts,
            1,
            delayMillis,
            client,
            params,
            productType,
            basePlanIdsBySku,
            filterSkus,
            skuSet,
            onResult,
            scheduleRetry
        )
    }

    fun startQueryPurchases(
        maxAttempts: Int,
        attempt: Int,
        delayMillis: Long,
        client: BillingClient,
        params: QueryPurchasesParams,
        productType: String,
        basePlanIdsBySku: Map<String, String>,
        filterSkus: Set<String>?,
        skus: Set<String>,
        onResult: (List<PurchaseInfo>) -> Unit,
        scheduleRetry: (Long, RetryAttempt) -> Boolean,
    ) {
        // A fresh flag is made for each attempt and shared with the listener. Whichever of the
        // callback or the catch below runs first is the only one that calls onResult for this
        // attempt.
        val responseReceived = AtomicBoolean(false)
        val listener = PurchaseQueryListener(
            responseReceived,
            attempt,
            maxAttempts,
            onResult,
            scheduleRetry,
            delayMillis,
            filterSkus,
            skus,
            productType,
            basePlanIdsBySku,
            client,
            params
        )
        @Suppress("TooGenericExceptionCaught")
        try {
            client.queryPurchasesAsync(params, listener)
        } catch (e: Exception) {
            // If queryPurchasesAsync throws after the listener has already answered, the flag is
            // set and no second result is sent.
            if (responseReceived.compareAndSet(false, true)) {
                onResult(emptyList())
            }
        }
    }

    suspend fun <T> queryWithClient(
        client: BillingClient?,
        strategy: ProductManager,
        source: ActiveStoreOperationRegistry<BillingClient>,
        ids: List<String>,
        tag: String,
    ): T {
        if (client == null) throw OpenIapError.NotPrepared
        if (!client.isReady) {
            throw OpenIapError.NotPrepared
        }
        // The result of getOrQuery is cast without a check, so T must match what the strategy
        // returns for these ids. A mismatch surfaces only where the caller uses the value.
        @Suppress("UNCHECKED_CAST")
        return strategy.getOrQuery(client, ids, tag, source) as T
    }

    suspend fun queryPurchasesSuspend(
        client: BillingClient?,
        source: ActiveStoreOperationRegistry<BillingClient>,
        productType: String,
        includeSuspendedSubscriptions: Boolean,
    ): List<PurchaseInfo> {
        if (client == null) throw OpenIapError.NotPrepared
        if (!client.isReady) throw OpenIapError.NotPrepared
        val paramsBuilder = QueryPurchasesParams.newBuilder().setProductType(productType)
        // Suspended subscriptions are requested only for SUBS queries with the flag set. The
        // feature check is evaluated last, so it is skipped for in-app queries and whenever the
        // flag is false.
        val shouldIncludeSuspended = productType == BillingClient.ProductType.SUBS &&
            includeSuspendedSubscriptions &&
            client.isFeatureSupported("nnn").responseCode == BillingClient.BillingResponseCode.OK
        if (shouldIncludeSuspended) {
            paramsBuilder.includeSuspendedSubscriptions(true)
        }
        val params = paramsBuilder.build()
        // The registry suspends on this client with MultiCaseCallback, cast unchecked to an
        // operation taking QueryOperation, and its List<PurchaseInfo> is returned.
        @Suppress("UNCHECKED_CAST")
        return source.await<List<PurchaseInfo>>(
            client,
            MultiCaseCallback(client, params, productType, 8) as (QueryOperation) -> Unit
        )
    }

    /**
     * Returns the base plan of the offer whose token equals offerId. Failing that, it returns the
     * only distinct non-blank base plan among all offers, or else null. Example: with no match,
     * base plans "a", "a" and blank give "a". Base plans "a" and "b" give null, as does an empty
     * list.
     */
    fun resolveBasePlanId(offerId: String?, offers: ArrayList<SubscriptionBasePlanOffer>): String? {
        val candidate = offerId?.let { id ->
            offers.firstOrNull { it.offerToken == id }?.basePlanId
        }
        if (candidate != null) return candidate
        val distinct = offers
            .mapNotNull { it.basePlanId.takeIf { basePlanId -> !basePlanId.isNullOrBlank() } }
            .distinct()
        return distinct.singleOrNull()
    }

    suspend fun queryAllPurchases(
        client: BillingClient?,
        source: ActiveStoreOperationRegistry<BillingClient>,
        includeSuspendedSubscriptions: Boolean,
    ): List<PurchaseInfo> {
        if (client == null || !client.isReady) {
            throw OpenIapError.NotPrepared
        }
        val purchases = mutableListOf<PurchaseInfo>()
        // In-app purchases are fetched first, never including suspended subscriptions, and
        // subscriptions second. The two calls run one after the other, and if either throws,
        // nothing is returned.
        purchases += queryPurchasesSuspend(
            client,
            source,
            BillingClient.ProductType.INAPP,
            false
        )
        purchases += queryPurchasesSuspend(
            client,
            source,
            BillingClient.ProductType.SUBS,
            includeSuspendedSubscriptions
        )
        return purchases
    }

}
