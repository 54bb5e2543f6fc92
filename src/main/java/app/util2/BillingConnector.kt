package app.util2

import java.lang.reflect.Method

/**
 * Play Billing's client as the in-app purchase logger reaches it by reflection, in the form that
 * queries purchases by a product type's name: the client, its class, the query and the listener
 * interface that the query answers through.
 */
class BillingConnector(
    @JvmField val billingClient: Any?,
    @JvmField val billingClientClass: Class<*>,
    @JvmField val queryMethod: Method,
    @JvmField val listenerClass: Class<*>,
)
