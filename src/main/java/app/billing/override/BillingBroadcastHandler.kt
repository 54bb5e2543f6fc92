/*
 * Receives Play Billing broadcasts for an OverlayPresenter, and register must be called before any
 * broadcast arrives. The purchases flag picks which actions a receiver listens for: purchase
 * updates, or the alternative-billing choice. onReceive passes the intent to zzc.zzi first. A
 * purchase update builds Purchase objects from matching data and signature lists and hands them,
 * with that result, to the presenter's container as a PurchasesUpdatedListener. Otherwise the
 * user-choice string is wrapped in UserChoiceDetails for the dimmingManager as a
 * UserChoiceBillingListener.
 */
package app.billing.override

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.util.HiddenMembers
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.android.billingclient.api.UserChoiceDetails
import com.google.android.gms.internal.play_billing.zzc

/**
 * One of the broadcast manager's two receivers: the purchases receiver hands Play's purchase
 * updates to the manager's purchases listener, the other hands the user's billing choice to its
 * user-choice listener.
 */
class BillingBroadcastHandler(private val manager: OverlayPresenter, private val purchases: Boolean) : BroadcastReceiver() {
    fun register(context: Context) {
        val filter = IntentFilter()
        if (purchases) {
            filter.addAction("com.android.vending.billing.PURCHASES_UPDATED")
            filter.addAction("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED")
        } else {
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
        }
        // RECEIVER_EXPORTED exists from API 33, and newer targets need an export flag for
        // receivers registered at run time. Exported lets broadcasts from other apps reach this
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val result = zzc.zzi(intent, "BillingBroadcastManager")
        if (purchases) {
            // Play's purchase data and signatures, in step; none when the update carries no purchases.
            val data = intent.extras?.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
            val signatures = intent.extras?.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
            // Signatures are matched by index. With two data entries and one signature, the second
            // purchase gets "". A missing signature list gives "" for every purchase, and missing
            // data gives a null list.
            val list = data?.indices?.map { Purchase(data[it], signatures?.getOrNull(it).orEmpty()) }
            (manager.container as PurchasesUpdatedListener).onPurchasesUpdated(result, list)
            return
        }
        // A broadcast without the choice string is dropped, and no listener is called.
        val choice = intent.extras?.getString("ALTERNATIVE_BILLING_USER_CHOICE_DATA") ?: return
        (manager.dimmingManager as UserChoiceBillingListener).userSelectedAlternativeBilling(HiddenMembers.construct(UserChoiceDetails::class.java, choice))
    }
}
