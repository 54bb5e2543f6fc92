package billing.query

import androidx.work.d
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Adapts a product details query to a callable taking a ViewAnimationHelper, which is handed to
 * the response listener together with the ordering and retry inputs.
 */
internal class ProductDetailsQueryCallback(
    private val client: BillingClient,
    private val params: QueryProductDetailsParams,
    private val orderedSkus: List<String>,
    private val productType: String,
    private val productIds: List<String>,
    private val retryHandler: QueryStrategy,
) : (ViewAnimationHelper) -> Unit {
    override fun invoke(
        handler: ViewAnimationHelper
    ) {
        val listener = d(
            handler,
            orderedSkus,
            productType,
            productIds,
            retryHandler
        )
        // The call returns before the response arrives. Results reach handler only through the
        // listener.
        client.queryProductDetailsAsync(params, listener)
    }
}
