/*
 * Is the invocation handler behind a proxy of the billing listener. The listener's call carries
 * the purchases, and each is stored under its product id in InAppPurchaseLogger.purchases. The
 * completion runs after that.
 */
package app.util2

import billing.InAppPurchaseLogger
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Answers a billing query's listener, an interface that is only known at run time, for its owner.
 * The listener's call is the query's answer: the purchases in it are kept for the in-app purchase
 * logger, then the caller's step runs (the completion itself, or the last of an array).
 */
open class ProxyListener(private val owner: Any, private val completion: Any?) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // equals, hashCode and toString run on this handler, so the proxy answers them without
        // touching the purchases.
        if (method.declaringClass == Any::class.java) {
            return method.invoke(this, *args.orEmpty())
        }
        // A missing or non-list second argument stores nothing, but the completion still runs.
        for (purchase in args?.getOrNull(1) as? List<*> ?: emptyList<Any>()) {
            val json = JSONObject(purchase!!.javaClass.getMethod("getOriginalJson").invoke(purchase) as String)
            // A later purchase with the same productId replaces the earlier one.
            InAppPurchaseLogger.purchases[json.optString("productId")] = json
        }
        ((completion as? Array<*>)?.lastOrNull() ?: completion as? Runnable)?.let { (it as Runnable).run() }
        return null
    }
}
