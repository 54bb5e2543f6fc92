/*
 * Classifies one purchase against two SKU sets; a product counts only when it is in both sets.
 */
package filtering

import billing.query.FilterResult

/** Decides whether a purchase concerns the products that a query filters on. */
object PurchaseFilter {
    /**
     * Current when one of the purchase's own products is filtered, else Pending when one of its
     * pending update's products is, else None. Products outside [skus] never match.
     */
    @JvmStatic
    fun classify(
        products: List<String>,
        purchaseToken: String,
        pendingProducts: List<String>?,
        pendingToken: String?,
        skus: Set<String>,
        filterSkus: Set<String>,
    ): FilterResult = when {
        // Current wins over Pending: a purchase whose own products match is Current even when its
        // pending products also match.
        products.any { it in skus && it in filterSkus } -> FilterResult.Current
        // A null pending list acts as empty and gives None. For example, products [a], pending [b]
        // and both sets {b} gives Pending.
        pendingProducts.orEmpty().any { it in skus && it in filterSkus } -> FilterResult.Pending
        else -> FilterResult.None
    }
}
