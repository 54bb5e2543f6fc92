/*
 * Models purchases in a form that does not depend on the store. Platform turns store names into
 * one enum. The other enums and data classes describe a purchase's state, the store's
 * sub-response, a waiting subscription change and the full purchase record.
 */
package app.billing

/** The store that a purchase was made in. */
enum class Platform {
    None, AppStore, PlayStore, Horizon, Amazon;

    /**
     * parsePlatform lowercases its input with Kotlin's locale-independent lowercase() before
     * matching. So "PlayStore" matches "playstore" and gives PlayStore, while "" or any name that
     * is not listed gives None.
     */
    companion object {
        /** The store that a name gives, in any case; an unknown name gives None. */
        @JvmStatic
        fun parsePlatform(value: String): Platform = when (value.lowercase()) {
            "apple", "appstore", "app_store", "ios" -> AppStore
            "play", "playstore", "play_store", "google", "android" -> PlayStore
            "horizon", "quest" -> Horizon
            "amazon", "fire" -> Amazon
            else -> None
        }
    }
}

/** Where a purchase stands. */
enum class PurchaseState { Pending, Purchased, Unknown }

/** Why the store answered as it did, beyond its response code. */
enum class SubResponseCode { NoApplicableSubResponseCode, PaymentDeclinedDueToInsufficientFunds, UserIneligible }

/** A subscription change that is waiting: the products it moves to, under its token. */
data class PendingPurchaseUpdate(val products: List<String>, val purchaseToken: String)

/** A purchase as the app reports it, whatever store it came from. */
data class Purchase(
    val autoRenewingAndroid: Boolean?,
    val currentPlanId: String?,
    val dataAndroid: String?,
    val developerPayloadAndroid: String?,
    val id: String,
    val ids: List<String>?,
    val isAcknowledgedAndroid: Boolean?,
    val isAutoRenewing: Boolean,
    val isSuspendedAndroid: Boolean?,
    val obfuscatedAccountIdAndroid: String?,
    val obfuscatedProfileIdAndroid: String?,
    val packageNameAndroid: String?,
    val pendingPurchaseUpdateAndroid: PendingPurchaseUpdate?,
    val productId: String,
    val purchaseState: PurchaseState,
    val purchaseToken: String?,
    val quantity: Int,
    val signatureAndroid: String?,
    val store: Platform,
    val storeId: String?,
    val transactionDate: Double,
    val transactionId: String?,
    val userIdAmazon: String?,
    val userMarketplaceAmazon: String?,
)
