// Stand-in for OpenIAP's purchase store updates (see store.PurchaseStore): a product's purchase
// starts (22) or ends (23).
package updates

class StateUpdate(@JvmField val productId: String, @JvmField val kind: Int) {
    companion object {
        const val PURCHASE_STARTED = 22
        const val PURCHASE_ENDED = 23
    }
}
