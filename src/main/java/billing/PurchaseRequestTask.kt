/*
 * Runs OpenIAP's private purchase step in the caller's scope, after connecting the module's
 * private error gate to errorHandler. The gate has to be built first because the step takes it as
 * a constructor argument. The step's list of purchases is returned unchanged.
 */
package billing

import app.misc.MultiRoleHolder
import app.util.HiddenMembers
import dev.hyo.openiap.OpenIapError
import dev.hyo.openiap.OpenIapModule
import dev.hyo.openiap.Purchase
import dev.hyo.openiap.RequestPurchaseProps
import kotlinx.coroutines.CoroutineScope

/**
 * OpenIAP's purchase request: its own purchase step (private) asks Play Billing and waits for the
 * purchases, and the errors that it publishes go to errorHandler, which publishes the first only.
 */
class PurchaseRequestTask(
    private val props: RequestPurchaseProps,
    private val module: OpenIapModule,
    private val errorHandler: MultiRoleHolder,
) : suspend (CoroutineScope) -> List<Purchase> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<Purchase> {
        // The gate's callback passes every OpenIAP error it sees on to errorHandler.publishError.
        val gate = HiddenMembers.construct(
            HiddenMembers.type("dev.hyo.openiap.OpenIapModule\$PurchaseErrorEventGate"),
            { error: OpenIapError -> errorHandler.publishError(error) },
        )
        // The arguments follow the step's constructor order, ending with null. The cast lets the
        // step be invoked directly as a suspending function of the scope.
        val step = HiddenMembers.construct(
            HiddenMembers.type("dev.hyo.openiap.OpenIapModule\$requestPurchase\$1\$purchases\$1"),
            props, module, gate, null,
        ) as suspend (CoroutineScope) -> List<Purchase>
        return step(scope)
    }
}
