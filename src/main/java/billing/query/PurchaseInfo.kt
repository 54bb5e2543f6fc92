package billing.query

/** An owned purchase as the queries report it. */
data class PurchaseInfo(
    val productId: String,
    val productIds: List<String>,
    val purchaseToken: String,
    val orderId: String?,
    val productType: String,
    val basePlanId: String?,
    val purchaseState: Int,
    val purchaseTime: Long,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val quantity: Int,
)
