package app.billing

/** Who shows the billing choice: Google, or not said. */
enum class BillingPresentation { Unspecified, GoogleRendered }
