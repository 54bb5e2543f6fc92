/*
 * Each response kind is its own subclass, adding nothing but its type, so callers tell failures
 * apart with catch clauses or type checks.
 */
package billing

import app.billing.SubResponseCode

/** A failed billing request, by its response code, with the sub-response code that came with it. */
open class BillingError(message: String) : Exception(message) {
    /**
     * Null until it is set after construction, while the message is fixed at construction.
     */
    @JvmField
    var subResponseCode: SubResponseCode? = null
}

/**
 * Every subclass passes the message straight through.
 */
class ServiceTimeoutError(message: String) : BillingError(message)

class FeatureNotSupportedError(message: String) : BillingError(message)

class ServiceDisconnectedError(message: String) : BillingError(message)

class UserCanceledError(message: String) : BillingError(message)

class ServiceUnavailableError(message: String) : BillingError(message)

class BillingUnavailableError(message: String) : BillingError(message)

class ItemUnavailableError(message: String) : BillingError(message)

class DeveloperError(message: String) : BillingError(message)

class GeneralError(message: String) : BillingError(message)

class ItemAlreadyOwnedError(message: String) : BillingError(message)

class ItemNotOwnedError(message: String) : BillingError(message)

class NetworkError(message: String) : BillingError(message)

class UnrecognizedResponseError(message: String) : BillingError(message)
