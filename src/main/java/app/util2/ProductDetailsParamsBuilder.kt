/*
 * Turns each id into one product entry of the given type.
 */
package app.util2

import com.android.billingclient.api.QueryProductDetailsParams

/** Builds Play Billing's product details query for the given products, all of one type. */
class ProductDetailsParamsBuilder {
    /**
     * A null productIds or type throws, and an id that is not a String throws ClassCastException.
     */
    fun buildParams(type: ProductType?, productIds: ArrayList<*>?): QueryProductDetailsParams =
        QueryProductDetailsParams.newBuilder().setProductList(productIds!!.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it as String).setProductType(type!!.typeName).build()
        }).build()
}
