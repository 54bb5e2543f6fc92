/*
 * Drives PurchaseQueryListener with hand-built billing results and purchases. It checks which
 * purchases get delivered and how failures are retried. Every listener holds an unconnected client
 * with INAPP params, so each retry it issues comes back from the client as a failure. Deliveries
 * collect in a copy-on-write list, because the client answers on its own thread while the test
 * idles the main looper.
 */
package billing.query

import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Owned purchases: filtered, mapped and delivered once; transient failures retried on a real, unconnected client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseQueryListenerTest {
    /**
     * Play Billing requires the listener and pending purchases before build.
     */
    private val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
        .setListener { _, _ -> }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()
    private val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
    private val results = java.util.concurrent.CopyOnWriteArrayList<List<PurchaseInfo>>()

    /**
     * Builds a billing result carrying only a response code.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * Purchase parses this JSON itself. The test purchases differ only in product and token.
     */
    private fun purchase(product: String, token: String) = Purchase(
        """{"productId":"$product","purchaseToken":"$token","purchaseState":1,"purchaseTime":5,"acknowledged":true,"quantity":1}""",
        "signature",
    )

    /**
     * Each listener gets its own AtomicBoolean and a retry delay of 10, with coins mapped to the
     * monthly base plan.
     */
    private fun listener(maxAttempts: Int, scheduleRetry: (Long, RetryAttempt) -> Boolean) = PurchaseQueryListener(
        AtomicBoolean(false), 1, maxAttempts, { results.add(it) }, scheduleRetry, 10L,
        setOf("coins"), setOf("coins", "gems"), BillingClient.ProductType.INAPP, mapOf("coins" to "monthly"), client, params,
    )

    @Test
    fun ownedPurchasesAreFilteredMappedAndDeliveredOnce() {
        val listener = listener(3) { _, _ -> false }
        // Only coins survives: gems is in just the second product set, and other is in neither.
        // The base plan of coins comes from the map.
        listener.onQueryPurchasesResponse(
            result(BillingClient.BillingResponseCode.OK),
            mutableListOf(purchase("coins", "t1"), purchase("gems", "t2"), purchase("other", "t3")),
        )
        // A second OK response after the first delivery adds nothing, so exactly one delivery is
        // seen.
        listener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK), mutableListOf())
        assertEquals(1, results.size)
        val owned = results.single().single()
        assertEquals("coins", owned.productId)
        assertEquals("t1", owned.purchaseToken)
        assertEquals("monthly", owned.basePlanId)
    }

    @Test
    fun transientFailuresAreRetriedUpToTheLimitOthersEndEmpty() {
        val delays = java.util.concurrent.CopyOnWriteArrayList<Long>()
        // The scheduler records each delay and runs the retry at once, which queries the
        // unconnected client again.
        listener(3) { delay, attempt ->
            delays.add(delay)
            attempt.run()
            true
        }.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE), mutableListOf())
        // The client answers on its own thread.
        val deadline = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The unconnected client answers each retry as disconnected, until the third attempt ends it.
        assertEquals(listOf(10L, 10L), delays)
        // Both retries waited the same 10, and the failed end still delivers one empty list.
        assertEquals(listOf(emptyList<PurchaseInfo>()), results)

        // Each of these two calls must still deliver exactly one empty result even though its
        // scheduler throws, which brings the total to three.
        listener(3) { _, _ -> error("no scheduler") }
            .onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.NETWORK_ERROR), mutableListOf())
        listener(3) { _, _ -> error("not retried") }
            .onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE), mutableListOf())
        assertEquals(3, results.size)
    }
}
