package app.billing

/** A Play Billing program that a purchase may run under. */
enum class BillingProgram { Unspecified, UserChoiceBilling, BillingChoice }
