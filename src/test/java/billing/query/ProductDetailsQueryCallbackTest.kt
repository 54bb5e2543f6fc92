// OpenIAP's product manager and its operation completion are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package billing.query

import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import dev.hyo.openiap.OpenIapError
import dev.hyo.openiap.helpers.ActiveStoreOperationCompletion
import dev.hyo.openiap.helpers.ProductManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A product details query goes to Play Billing's client, and its answer through OpenIAP's product manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsQueryCallbackTest {
    @Test
    fun anUnconnectedClientsAnswerFailsTheOperation() {
        // Play Billing's builder requires a purchases listener and pending purchases enabled
        // before build. The client is never connected.
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // A single in-app product, gold, is queried.
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId("gold").setProductType("inapp").build(),
        )).build()
        var failure: Throwable? = null
        // Only the third callback is checked: it records the error the operation fails with.
        val completion = ActiveStoreOperationCompletion<Any?>({ true }, { _, _ -> }, { error, _ -> failure = error })

        // The callback is built from the client, params, product ids, type and a new
        // ProductManager, then invoked at once with the completion.
        ProductDetailsQueryCallback(client, params, listOf("gold"), "inapp", listOf("gold"), ProductManager())(completion)
        // An unconnected client answers from its own thread through the main looper.
        val deadline = System.currentTimeMillis() + 5000
        // The main looper is idled every 10 ms until a failure is recorded or five seconds pass.
        while (failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The unconnected client's answer is expected to fail the operation with a QueryProduct
        // error.
        assertTrue(failure is OpenIapError.QueryProduct)
    }
}
