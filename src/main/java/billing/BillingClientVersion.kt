package billing

/** The Play Billing library version that the in-app purchase logger found; nothing reads its cases. */
enum class BillingClientVersion
