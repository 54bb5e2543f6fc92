package app.billing

/** The flow, the programs and the presentation that a purchase runs with. */
data class BillingSelection(val flow: BillingFlow, val programs: Set<BillingProgram>, val presentation: BillingPresentation)
