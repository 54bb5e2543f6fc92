/*
 * Copies a Play Billing purchase field by field into PurchaseInfo, adding the caller's product
 * type and base plan id.
 */
package mapping

import billing.query.PurchaseInfo
import com.android.billingclient.api.Purchase

/** Maps a Play Billing purchase to the queries' PurchaseInfo. */
object PurchaseMapper {
    /**
     * productId is the first product, or an empty string when the list is empty, so [a, b] gives
     * a; productIds keeps all of them.
     */
    @JvmStatic
    fun toPurchaseInfo(purchase: Purchase, productType: String, basePlanId: String?): PurchaseInfo =
        PurchaseInfo(
            productId = purchase.products.firstOrNull().orEmpty(),
            productIds = purchase.products,
            purchaseToken = purchase.purchaseToken,
            orderId = purchase.orderId,
            productType = productType,
            basePlanId = basePlanId,
            purchaseState = purchase.purchaseState,
            purchaseTime = purchase.purchaseTime,
            isAcknowledged = purchase.isAcknowledged,
            isAutoRenewing = purchase.isAutoRenewing,
            quantity = purchase.quantity,
        )
}
