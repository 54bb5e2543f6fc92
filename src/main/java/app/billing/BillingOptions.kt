package app.billing

/** What a purchase asks for: a billing program and how its choice is shown. */
class BillingOptions(@JvmField val program: BillingProgram?, @JvmField val presentation: BillingPresentation?)
