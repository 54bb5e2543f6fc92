// OpenIAP's operation completion is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package billing

import app.util.HiddenMembers
import com.android.billingclient.api.BillingClient
import dev.hyo.openiap.BillingProgramAndroid
import dev.hyo.openiap.helpers.ActiveStoreOperationCompletion

/**
 * OpenIAP's billing program reporting details step on a ready client: the operation's completion
 * goes to OpenIAP's own step (private), which asks Play Billing and answers it.
 */
internal class BillingReport(
    private val programCode: Int,
    private val developerBillingType: Int?,
    private val client: BillingClient,
    private val program: BillingProgramAndroid,
) : (ActiveStoreOperationCompletion<*>) -> Unit {
    /**
     * Called with the operation's completion. The hidden step answers it, so this method returns
     * without answering it itself.
     */
    override fun invoke(completion: ActiveStoreOperationCompletion<*>) {
        // programCode goes in boxed and fits an int parameter, while a null developerBillingType
        // fits only a reference parameter. HiddenMembers finds the step as a static method of the
        // lambda class, by its name and these five arguments.
        HiddenMembers.call(
            HiddenMembers.type("dev.hyo.openiap.OpenIapModule\$createBillingProgramReportingDetails\$2"),
            "invokeSuspend\$lambda\$2", programCode, developerBillingType, client, program, completion
        )
    }
}
