// OpenIAP's product manager and its operation completion are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package billing.query

import app.util.HiddenMembers
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import dev.hyo.openiap.helpers.ActiveStoreOperationCompletion
import dev.hyo.openiap.helpers.ProductManager

/**
 * Adapts a product details query to a callable taking OpenIAP's operation completion, which is
 * handed to the product manager's response step together with the ordering and retry inputs.
 */
internal class ProductDetailsQueryCallback(
    private val client: BillingClient,
    private val params: QueryProductDetailsParams,
    private val orderedSkus: List<String>,
    private val productType: String,
    private val productIds: List<String>,
    private val retryHandler: ProductManager,
) : (ActiveStoreOperationCompletion<*>) -> Unit {
    override fun invoke(
        handler: ActiveStoreOperationCompletion<*>
    ) {
        val listener = ProductDetailsResponseListener { result, details ->
            HiddenMembers.call(
                ProductManager::class.java, "getOrQueryWithStatus\$lambda\$5\$lambda\$4",
                handler,
                orderedSkus,
                productType,
                productIds,
                retryHandler,
                result, details
            )
        }
        // The call returns before the response arrives. Results reach handler only through the
        // listener.
        client.queryProductDetailsAsync(params, listener)
    }
}
