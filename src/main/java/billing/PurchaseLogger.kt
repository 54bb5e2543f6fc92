/*
 * Reaches into the Facebook SDK's purchase lifecycle tracker by member name: the getter reads the
 * tracker's stored billing service object, and logPurchases hands a list of purchases to the
 * tracker's logPurchase routine.
 */
package billing

import android.content.Context
import app.util.HiddenMembers
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker

/** The Facebook SDK's in-app purchase logging: the bound billing service, and the purchases logged. */
object PurchaseLogger {
    private val tracker = InAppPurchaseActivityLifecycleTracker::class.java

    /**
     * Read again on every access and never cached here, so it always reflects what the tracker
     * holds at that moment.
     */
    @JvmStatic
    val billingService: Any?
        get() = HiddenMembers.get(tracker, null, "inAppBillingObj")

    /** Logs the purchases, or subscriptions; a missing list logs none. */
    @JvmStatic
    fun logPurchases(context: Context, purchases: ArrayList<String>?, subscriptions: Boolean) {
        // A null list is swapped for an empty one, so the tracker never receives null.
        HiddenMembers.call(tracker, "logPurchase", InAppPurchaseActivityLifecycleTracker, context, purchases ?: ArrayList<String>(), subscriptions)
    }
}
