/*
 * Forwards straight to the Facebook SDK's purchase manager and adds no state or checks of its own.
 */
package billing

import com.facebook.appevents.iap.InAppPurchaseManager

/** Starts the Facebook SDK's in-app purchase tracking. */
object PurchaseTracker {
    @JvmStatic
    fun startTracking() = InAppPurchaseManager.startTracking()
}
