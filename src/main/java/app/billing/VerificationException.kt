package app.billing

/** An app ownership check that can't be made from the parameters given. */
class VerificationException(message: String) : Exception(message)
