/*
 * Runs DispatchTask, which takes a target, an argument, an optional callback and an integer kind,
 * and checks what each kind's run() leaves behind: a dialog on screen, a callback fired, purchases
 * kept for InAppPurchaseLogger, or a failure recorded by CrashReporter. Each test starts the app
 * host where the kind needs an application and runs the task once on the test thread. It drains
 * the main looper when the result arrives there rather than during run().
 */
package app.dispatch2

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.crash.CrashReporter
import app.util2.BillingConnector
import app.util2.ProductDetailsLoader
import app.util2.ProductType
import billing.InAppPurchaseLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.evlato.AppHost
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.modules.dialog.DialogModule
import app.util.HiddenMembers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DispatchTaskTest {
    /** Kind 8 is React Native's alert step: the dialog shows over the current activity. */
    @Test
    fun anAlertIsShownThroughReactNativesDialogStep() {
        val app = AppHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val context = BridgeReactContext(app)
        // Gives the React context a current activity before the dialog module resumes, so the
        // alert has an activity to appear over.
        context.onHostResume(activity)
        val module = DialogModule(context).apply { onHostResume() }
        // The fragment manager helper is fetched by name through HiddenMembers instead of a direct
        // call; it is the target that kind 8 shows the alert with.
        val helper = HiddenMembers.call(DialogModule::class.java, "getFragmentManagerHelper", module)
        val options = Bundle().apply { putString("title", "Saved"); putString("message", "Your game was saved.") }

        DispatchTask(helper, options, null, 8).run()
        // Drains anything the task posted to the main thread before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Kind 6 builds the purchases query's parameters and asks Play Billing's real client; its answer runs the callback. */
    @Test
    fun aPurchasesQueryReachesPlayBillingThroughTheProxyListener() {
        AppHost.start()
        // Play Billing's builder needs a purchases listener and pending purchases enabled before
        // build(); this listener ignores updates because only the query's callback is checked.
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        var answered = false
        DispatchTask(ProductDetailsLoader(client), ProductType.SUBS, Runnable { answered = true }, 6).run()
        // An unconnected client answers from its own thread through the main looper.
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5000 ms and drains the main looper every 10 ms. An answer that arrives
        // after 30 ms ends the loop in about three rounds. If no answer comes, the assertion fails
        // after five seconds.
        while (!answered && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(answered)
    }

    /** The listener keeps the purchases that a query answers for the purchase logger. */
    @Test
    fun theAnswersPurchasesAreKeptForTheLogger() {
        val listener = app.util2.ProxyListener(Any(), null)
        val purchase = Purchase("""{"productId":"gold","purchaseToken":"t","purchaseState":1}""", "signature")
        val query = BillingClient::class.java.getMethod("isReady")
        // Calls invoke as a dynamic proxy would, with a BillingClient method and an args array
        // whose second entry holds the purchases; the first entry is null here.
        listener.invoke(Any(), query, arrayOf(null, listOf(purchase)))
        // Purchases are kept under their productId, so the purchase for gold is read back with its
        // token t.
        assertEquals("t", InAppPurchaseLogger.purchases["gold"]!!.getString("purchaseToken"))
    }

    /** A purchases query that fails is reported against its connector, not thrown to the posting thread. */
    @Test
    fun aFailedQueryGoesToTheCrashReporter() {
        // A listener type that is no interface can't be proxied.
        val connector = BillingConnector(null, BillingClient::class.java, BillingClient::class.java.getMethod("isReady"),
            String::class.java)
        // Checked first so that the later true result can only come from this run.
        assertFalse(CrashReporter.isCrashing(BillingConnector::class.java))
        DispatchTask(connector, ProductType.SUBS, Runnable {}, 5).run()
        assertTrue(CrashReporter.isCrashing(BillingConnector::class.java))
    }
}
