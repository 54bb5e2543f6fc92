package billing

/** A charge's details, whose currency the billing program's step hands on with the charge's id. */
class ChargeDetails(val currency: String)
