package billing

import app.util2.BillingConnector
import app.util2.ProductType
import app.util2.ProxyListener

/** The listener of a purchases query by product type: its answer runs the callback. */
class QueryInvocationHandler(connector: BillingConnector, productType: ProductType, callback: Runnable) :
    ProxyListener(connector, arrayOf(productType, callback))
