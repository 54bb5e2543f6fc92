// OpenIAP's operation completion is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package billing

import android.app.Activity
import app.util.HiddenMembers
import com.android.billingclient.api.BillingClient
import dev.hyo.openiap.LaunchExternalLinkParamsAndroid
import dev.hyo.openiap.OpenIapModule
import dev.hyo.openiap.helpers.ActiveStoreOperationCompletion

/**
 * OpenIAP's external link launch on a ready client: the operation's completion goes to OpenIAP's
 * own step (private), which has Play Billing launch the link and answers it.
 */
internal class ScreenSession(
    private val programCode: Int,
    private val launchMode: Int,
    private val linkType: Int,
    private val request: LaunchExternalLinkParamsAndroid,
    private val client: BillingClient,
    private val activity: Activity,
    private val module: OpenIapModule,
) : (ActiveStoreOperationCompletion<*>) -> Unit {
    /**
     * Each completion runs the launch with the same fixed arguments. The session's fields never
     * change, so one instance gives identical launches for every completion it receives.
     */
    override fun invoke(completion: ActiveStoreOperationCompletion<*>) {
        // The arguments follow the constructor's order, with the completion last. They must line
        // up, in order and in type, with the parameters of the private lambda that is named here.
        HiddenMembers.call(
            HiddenMembers.type("dev.hyo.openiap.OpenIapModule\$launchExternalLink\$2"),
            "invokeSuspend\$lambda\$3", programCode, launchMode, linkType, request, client, activity, module, completion
        )
    }
}
