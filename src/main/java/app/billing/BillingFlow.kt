package app.billing

/** How a purchase runs: Play's standard flow, or with the user's choice of billing. */
enum class BillingFlow { Standard, UserChoice }
