package app.billing.override

/** What Play Billing's broadcast manager is made with beside its listeners: the pending purchase options. */
class BillingExtras(@JvmField val enablePendingPurchases: Boolean = true)
