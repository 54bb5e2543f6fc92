// Stand-in for OpenIAP's purchase store of the version that the app was built with (it keeps the
// pending purchase's product id; the served openiap-google 3.5.2 doesn't): called members only.
package store

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import updates.StateUpdate

class PurchaseStore(@JvmField val module: Any) {
    /** The product whose purchase was asked for last, until its purchase ends without purchases. */
    @JvmField val pendingPurchaseId = AtomicReference<String?>()

    /** Products whose purchase is running. */
    private val purchasing: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun update(change: StateUpdate) {
        when (change.kind) {
            StateUpdate.PURCHASE_STARTED -> purchasing.add(change.productId)
            StateUpdate.PURCHASE_ENDED -> purchasing.remove(change.productId)
        }
    }
}
