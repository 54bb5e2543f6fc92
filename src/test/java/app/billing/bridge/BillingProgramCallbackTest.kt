/*
 * Checks that two billing program steps report failures when the Play Billing client has never
 * been connected. One step asks whether a program is available and the other shows the program's
 * information dialog; both pass any error to an operation completion whose third lambda records
 * it. The client replies asynchronously, so the test pumps the main looper until both failures
 * arrive or five seconds pass.
 */
package app.billing.bridge

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import dev.hyo.openiap.BillingProgramAndroid
import dev.hyo.openiap.BillingProgramInformationDialogParamsAndroid
import dev.hyo.openiap.OpenIapError
import dev.hyo.openiap.OpenIapModule
import dev.hyo.openiap.helpers.ActiveStoreOperationCompletion
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The billing program steps ask Play Billing's client, and its listener answers through OpenIAP's own steps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingProgramCallbackTest {
    @Test
    fun anUnconnectedClientFailsAvailabilityAndDialog() {
        val app = RuntimeEnvironment.getApplication()
        val client = BillingClient.newBuilder(app)
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        val module = OpenIapModule(app)
        val failures = ArrayList<Throwable>()
        // The first lambda always answers true and the success lambda ignores its value, so only
        // failures are recorded.
        val completion = ActiveStoreOperationCompletion<Any?>({ true }, { _, _ -> }, { error, _ -> failures.add(error) })

        BillingCallbackFunction(client, 3, module, BillingProgramAndroid.BillingChoice, GlobalScope).invoke(completion)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val params = BillingProgramInformationDialogParamsAndroid(BillingProgramAndroid.BillingChoice, "token")
        BillingCallbackFunction(3, params, client, activity, module).invoke(completion)
        // An unconnected client answers from its own thread through the main looper.
        val deadline = System.currentTimeMillis() + 5000
        // Idling the looper runs the callbacks posted so far; the short sleep gives the client's
        // thread time to post more.
        while (failures.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Both failures must be OpenIapErrors other than FeatureNotSupported; the list is printed
        // if the check fails.
        assertTrue(failures.toString(), failures.size == 2 && failures.all { it is OpenIapError && it !is OpenIapError.FeatureNotSupported })
    }
}
