// OpenIAP's product manager and operation registry are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package billing.query

import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import dev.hyo.openiap.OpenIapError
import dev.hyo.openiap.helpers.ActiveStoreConnection
import dev.hyo.openiap.helpers.ActiveStoreOperationRegistry
import dev.hyo.openiap.helpers.ProductManager
import dev.hyo.openiap.helpers.SubscriptionBasePlanOffer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** PurchaseQueries' rules: a store that isn't ready refuses every query, and which base plan a purchase has. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseQueriesTest {
    @Test
    fun aStoreThatIsNotReadyRefusesQueries() {
        // The Play Billing client is never connected, so the store is not ready.
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // The registry is built on a plain object, with a factory that gives a connection for this
        // client and 1L.
        val registry = ActiveStoreOperationRegistry<BillingClient>(Any()) { ActiveStoreConnection(client, 1L) }
        assertThrows(OpenIapError.NotPrepared::class.java) {
            // Querying every purchase with false is refused as NotPrepared.
            runBlocking { PurchaseQueries.queryAllPurchases(client, registry, false) }
        }
        assertThrows(OpenIapError.NotPrepared::class.java) {
            // A null client is refused the same way, even with products to query.
            runBlocking { PurchaseQueries.queryWithClient<Any>(null, ProductManager(), registry, listOf("gold"), "inapp") }
        }
        // With no skus the retrying query answers at once, empty.
        var answered: List<PurchaseInfo>? = null
        // The scheduler refuses every retry by returning false, and the last callback stores
        // whatever list arrives.
        PurchaseQueries.queryPurchases(client, "inapp", emptyList(), emptyMap(), null, 3, 10, { _, _ -> false }) { answered = it }
        assertEquals(emptyList<PurchaseInfo>(), answered)
    }

    @Test
    fun theOfferTokensBasePlanWinsElseOnlyAnAgreedOne() {
        // Two offers with different base plans: t1 is monthly and t2 is yearly.
        val offers = arrayListOf(SubscriptionBasePlanOffer("t1", "monthly"), SubscriptionBasePlanOffer("t2", "yearly"))
        // Token t2 matches its offer and gives yearly. t3 matches none, and the offers disagree,
        // so there is no plan.
        assertEquals("yearly", PurchaseQueries.resolveBasePlanId("t2", offers))
        assertNull(PurchaseQueries.resolveBasePlanId("t3", offers))
        // With no token, both offers agree on monthly, so monthly is returned.
        assertEquals("monthly", PurchaseQueries.resolveBasePlanId(null,
            arrayListOf(SubscriptionBasePlanOffer("t1", "monthly"), SubscriptionBasePlanOffer("t2", "monthly"))))
    }
}
