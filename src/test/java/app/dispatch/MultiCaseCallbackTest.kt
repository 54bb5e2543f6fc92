// OpenIAP's operation registry is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringSetPreferencesKey
import billing.query.PurchaseInfo
import callbacks.ComponentFactory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.evlato.ShadowArguments
import com.facebook.react.bridge.JavaOnlyMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import dev.hyo.openiap.helpers.ActiveStoreConnection
import dev.hyo.openiap.helpers.ActiveStoreOperationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.ExpiryKeys

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    instrumentedPackages = ["com.facebook.react.bridge.Arguments"], shadows = [ShadowArguments::class],
)
/**
 * Each test drives one MultiCaseCallback kind: 1 turns an exception into an error map, 8 queries
 * purchases through OpenIAP's registry, and 4 records entries in a capped preferences store.
 */
class MultiCaseCallbackTest {
    @Test
    fun anErrorBecomesAMapWithItsStack() {
        val target = JavaOnlyMap()
        val exception = IllegalArgumentException("bad sku")
        // Kind 1 puts under "error" the message, the code, the exception's toString and a "cause"
        // map built from the throwable.
        MultiCaseCallback(exception, "query failed", "E_QUERY", 1).invoke(target)

        val error = target.getMap("error")!!
        assertEquals("query failed", error.getString("errorString"))
        assertEquals("E_QUERY", error.getString("errorCode"))
        // errorException holds Throwable.toString(), here "java.lang.IllegalArgumentException: bad
        // sku", while cause.name below is only the simple class name.
        assertEquals(exception.toString(), error.getString("errorException"))
        val cause = error.getMap("cause")!!
        assertEquals("IllegalArgumentException", cause.getString("name"))
        assertEquals("bad sku", cause.getString("message"))
        val stack = cause.getArray("stackElements")!!
        // Every frame of the stack trace is kept in order, each as its own map with a methodName
        // entry.
        assertEquals(exception.stackTrace.size, stack.size())
        assertEquals(exception.stackTrace[0].methodName, stack.getMap(0)!!.getString("methodName"))

        // A cause without a message leaves the key out.
        MultiCaseCallback(IllegalStateException(), "", "", 1).invoke(target)
        assertFalse(target.getMap("error")!!.getMap("cause")!!.hasKey("message"))
    }

    @Test
    fun aPurchasesQueryResumesWithWhatPlayBillingAnswers() {
        // A real BillingClient is built but never connected; the listener ignores updates, and
        // pending one-time purchases are enabled because the builder requires it.
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // OpenIAP's operation registry waits on each query, as PurchaseQueries runs it.
        val registry = ActiveStoreOperationRegistry<BillingClient>(Any()) { ActiveStoreConnection(client, 1L) }
        fun query(block: (billing.query.QueryOperation) -> Unit): CompletableDeferred<List<PurchaseInfo>> {
            val answer = CompletableDeferred<List<PurchaseInfo>>()
            // Unconfined starts registry.await on the test thread and runs it up to its first
            // suspension, so the block has already been called when polling begins.
            CoroutineScope(Dispatchers.Unconfined).launch { answer.complete(registry.await(client, block)) }
            // Play Billing may answer from its own thread through the main looper.
            val deadline = System.currentTimeMillis() + 5000
            // The main looper is drained for up to five seconds so that a callback posted there
            // can complete the deferred; if time runs out, getCompleted below throws.
            while (!answer.isCompleted && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return answer
        }
        // A store that isn't connected answers with no purchases.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        // Kind 8 hands the client, the query params and the product type to the registry's
        // operation.
        assertEquals(emptyList<PurchaseInfo>(), query { MultiCaseCallback(client, params, "inapp", 8).invoke(it) }.getCompleted())

        val owned = Purchase("""{"productId":"coins","purchaseToken":"t1","purchaseState":1,"purchaseTime":5,"quantity":1}""", "signature")
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // ComponentFactory kind 6 answers the operation as Play Billing's listener would, with an
        // OK result and one purchase.
        val purchases = query { ComponentFactory(it, 6, "inapp").onQueryPurchasesResponse(ok, mutableListOf(owned)) }.getCompleted()
        // Each PurchaseInfo takes its product id from the purchase JSON and its type from the
        // "inapp" given to the factory.
        assertEquals(listOf("coins" to "inapp"), purchases.map { it.productId to it.productType })
    }

    @Test
    fun recentEntriesAreCappedAndTheLastMovesBetweenGroups() {
        val preferences = mutablePreferencesOf()
        val day = stringSetPreferencesKey("day")
        val week = stringSetPreferencesKey("week")
        // record runs kind 4 on one shared MutablePreferences, so every call sees the state that
        // earlier calls left.
        fun record(entry: String, group: String, key: androidx.datastore.preferences.core.Preferences.Key<Set<String>>) =
            MultiCaseCallback(entry, group, key, 4).invoke(preferences)

        // The entries are e01 to e29, zero-padded so that string order matches number order.
        for (i in 1..29) record("e%02d".format(i), "day", day)
        assertEquals(29L, preferences[ExpiryKeys.countKey])
        // The 30th entry drops the lowest one held.
        record("e30", "week", week)
        // One entry added and one evicted leaves the count unchanged at 29.
        assertEquals(29L, preferences[ExpiryKeys.countKey])
        assertFalse("e01" in preferences[day]!!)
        assertEquals(setOf("e30"), preferences[week])
        // lastKey now names e30, and the next record compares against it.
        assertEquals("e30", preferences[ExpiryKeys.lastKey])

        // The last entry again, for another group, moves without being counted.
        record("e30", "day", day)
        assertEquals(29L, preferences[ExpiryKeys.countKey])
        // The move empties the week set but keeps its key.
        assertEquals(emptySet<String>(), preferences[week])
        // day holds 29 again: the 28 survivors e02 to e29, plus e30.
        assertEquals(29, preferences[day]!!.size)

        // An entry held though not written last moves as well, and evicts nothing.
        record("e05", "week", week)
        assertEquals(setOf("e05"), preferences[week])
        assertFalse("e05" in preferences[day]!!)
        // e02 is now the lowest entry held and still survives.
        assertTrue("e02" in preferences[day]!!)
        assertEquals(29L, preferences[ExpiryKeys.countKey])
    }
}
