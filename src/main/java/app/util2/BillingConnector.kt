package app.util2

import java.lang.reflect.Method

/**
 * Play Billing's client as the in-app purchase logger reaches it by reflection, in the form that
 * queries by a product type: the client, its class, the query, the listener interface that the
 * query answers through, and the builder of a product details query's parameters.
 */
class BillingConnector(
    @JvmField val billingClient: Any?,
    @JvmField val billingClientClass: Class<*>,
    @JvmField val queryMethod: Method,
    @JvmField val listenerClass: Class<*>,
    @JvmField val queryBuilder: ProductDetailsParamsBuilder = ProductDetailsParamsBuilder(),
)
