/*
 * Looks up Play Billing's purchase query classes and methods once, at construction. It then builds
 * a query's parameters with them by reflection: newBuilder, then setProductType with the type's
 * name, then build.
 */
package app.util2

import java.lang.reflect.Method

/**
 * Play Billing's client as the in-app purchase logger reaches it by reflection, in the form that
 * queries purchases with built parameters (QueryPurchasesParams): the client, its class, the
 * query, its listener interface and the parameter builder's steps.
 */
class ProductDetailsLoader(@JvmField val billingClient: Any?) {
    /**
     * Class.forName runs while the object is being built, so a missing billing library makes the
     * constructor throw.
     */
    @JvmField
    val billingClientClass: Class<*> = Class.forName("com.android.billingclient.api.BillingClient")

    @JvmField
    val listenerClass: Class<*> = Class.forName("com.android.billingclient.api.PurchasesResponseListener")

    @JvmField
    val paramsClass: Class<*> = Class.forName("com.android.billingclient.api.QueryPurchasesParams")

    @JvmField
    val paramsBuilderClass: Class<*> = Class.forName("com.android.billingclient.api.QueryPurchasesParams\$Builder")

    /**
     * Initializers run in declaration order, so the three classes above are loaded before this
     * lookup uses them. getMethod finds public methods only.
     */
    @JvmField
    val queryMethod: Method = billingClientClass.getMethod("queryPurchasesAsync", paramsClass, listenerClass)

    @JvmField
    val newBuilderMethod: Method = paramsClass.getMethod("newBuilder")

    @JvmField
    val setProductTypeMethod: Method = paramsBuilderClass.getMethod("setProductType", String::class.java)

    @JvmField
    val buildMethod: Method = paramsBuilderClass.getMethod("build")

    /** The purchases query's parameters for [type]; a purchases query names no products. */
    fun buildQuery(type: ProductType?, productIds: ArrayList<*>?): Any? =
        buildMethod.invoke(setProductTypeMethod.invoke(newBuilderMethod.invoke(null), type!!.typeName))
}
