package app.billing.override

/** What Play Billing's broadcast manager is made with beside its listeners. */
class BillingExtras
