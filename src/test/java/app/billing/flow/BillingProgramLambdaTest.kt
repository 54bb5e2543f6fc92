/*
 * Exercises the suspend lambdas used by the billing flow, each chosen by a kind number: channel
 * sends and flow collection, running two suspend blocks, a charge call, program availability and
 * dialog steps, an external link launch, and purchase steps through OpenIAP and a purchase store.
 * A helper builds an OpenIAP module and sets its private billing client field directly, so each
 * test controls whether a client exists and whether it is ready. Another helper runs a suspend
 * block and returns whatever it threw, letting errors be compared by identity or by type.
 */
package app.billing.flow

import android.app.Activity
import android.app.Application
import app.util.HiddenMembers
import billing.ChargeDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingProgramAvailabilityDetails
import com.android.billingclient.api.BillingProgramAvailabilityListener
import com.android.billingclient.api.BillingResult
import dev.hyo.openiap.BillingProgramAndroid
import dev.hyo.openiap.BillingProgramAvailabilityResultAndroid
import dev.hyo.openiap.BillingProgramInformationDialogParamsAndroid
import dev.hyo.openiap.ExternalLinkLaunchModeAndroid
import dev.hyo.openiap.ExternalLinkTypeAndroid
import dev.hyo.openiap.LaunchExternalLinkParamsAndroid
import dev.hyo.openiap.OpenIapError
import dev.hyo.openiap.OpenIapModule
import dev.hyo.openiap.ProductQueryType
import dev.hyo.openiap.RequestPurchaseAndroidProps
import dev.hyo.openiap.RequestPurchaseProps
import dev.hyo.openiap.RequestPurchasePropsByPlatforms
import dev.hyo.openiap.RequestPurchaseResultPurchases
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import store.PurchaseStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingProgramLambdaTest {
    private fun module(client: BillingClient?): OpenIapModule {
        val module = OpenIapModule(RuntimeEnvironment.getApplication())
        // The client is set reflectively so no connection setup runs; null stands for a module
        // that never got a client.
        HiddenMembers.set(OpenIapModule::class.java, module, "billingClient", client)
        return module
    }

    private fun <T> failure(block: suspend () -> T): Throwable? =
        runCatching { runBlocking { block() } }.exceptionOrNull()

    @Test
    fun channelStepsSendAndCollect() = runBlocking {
        val channel = Channel<Any?>(1)
        // With room in the channel's buffer of one, the send succeeds without waiting for a
        // receiver.
        assertTrue((BillingProgramLambda(0, null, "a", channel).invoke(null) as ChannelResult<*>).isSuccess)
        assertEquals("a", channel.receive())
        val cause = IllegalStateException("gone")
        channel.close(cause)
        // Once the channel is closed with a cause, the send fails and its result carries that same
        // cause.
        assertSame(cause, (BillingProgramLambda(0, null, "b", channel).invoke(null) as ChannelResult<*>).exceptionOrNull())

        val seen = ArrayList<Any?>()
        val flow = channelFlow { send(1); send(2) }
        // Kind 1 collects the flow into the collector within this scope, so both values arrive
        // before the assertion.
        coroutineScope { BillingProgramLambda(1, null, FlowCollector<Any?> { seen.add(it) }, flow).invoke(this) }
        assertEquals(listOf(1, 2), seen)

        val both = coroutineScope {
            // Kind 7 runs both blocks and returns their results as a list in argument order.
            BillingProgramLambda(7, null, suspend { "first" }, suspend { "second" }).invoke(this)
        }
        assertEquals(listOf("first", "second"), both)
        val charge: suspend (Long?, String) -> Any? = { id, currency -> "$id $currency" }
        // Kind 9 calls the charge function with a null id and the details' currency; the string
        // template renders the null id as null.
        assertEquals("null EUR", BillingProgramLambda(9, charge, null, ChargeDetails("EUR")).invoke(null))
    }

    @Test
    fun programStepsNeedAReadyClientAndValidRequests() {
        // No client, or one that isn't connected: OpenIAP's NotPrepared before anything runs.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = BillingProgramInformationDialogParamsAndroid(BillingProgramAndroid.ExternalOffer, "token")
        // A null client fails before any billing call, and NotPrepared is a single object, so
        // assertSame works.
        assertSame(OpenIapError.NotPrepared, failure { BillingProgramLambda(2, module(null), BillingProgramAndroid.BillingChoice, null).invoke(null) })
        val notReady = Mockito.mock(BillingClient::class.java)
        // A mock's isReady defaults to false, so this client counts as not connected.
        assertSame(OpenIapError.NotPrepared, failure { BillingProgramLambda(6, module(notReady), dialog, activity).invoke(null) })

        val client = Mockito.mock(BillingClient::class.java)
        Mockito.`when`(client.isReady).thenReturn(true)
        val ready = module(client)
        val unspecified = LaunchExternalLinkParamsAndroid(BillingProgramAndroid.ExternalOffer, null,
            ExternalLinkLaunchModeAndroid.Unspecified, ExternalLinkTypeAndroid.LinkToAppDownload, "https://example.com")
        // The launch mode is checked before any launch, so an Unspecified mode fails as a
        // developer error with this message.
        assertEquals("Cannot launch with UNSPECIFIED launch mode",
            (failure { BillingProgramLambda(4, ready, unspecified, activity).invoke(null) } as OpenIapError.DeveloperError).debugMessage)
        // Even with a ready client, the dialog step fails as a developer error for this request.
        assertTrue(failure { BillingProgramLambda(6, ready, dialog, activity).invoke(null) } is OpenIapError.DeveloperError)

        // A ready client's availability answer comes back through OpenIAP's own step.
        Mockito.doAnswer {
            (it.arguments[1] as BillingProgramAvailabilityListener).onBillingProgramAvailabilityResponse(
                BillingResult.newBuilder().setResponseCode(0).build(),
                HiddenMembers.construct(BillingProgramAvailabilityDetails::class.java, 3))
        }.`when`(client).isBillingProgramAvailableAsync(Mockito.anyInt(), Mockito.any())
        // The stubbed client answers at once with response code 0 and details built from 3, and
        // the step turns that into an available result.
        val answer = runBlocking {
            coroutineScope { BillingProgramLambda(3, null, ready, BillingProgramAndroid.ExternalOffer).invoke(this) }
        } as BillingProgramAvailabilityResultAndroid
        assertTrue(answer.isAvailable)
    }

    @Test
    fun purchaseWithoutAnActivityPublishesOnceAndClearsTheStoresPendingProduct() {
        val module = module(null)
        val published = ArrayList<OpenIapError>()
        // The listener collects every error the module publishes, so the test can check it was
        // published exactly once.
        module.addPurchaseErrorListener { published.add(it) }
        val props = RequestPurchaseProps(RequestPurchaseProps.Request.Purchase(RequestPurchasePropsByPlatforms(
            google = RequestPurchaseAndroidProps(skus = listOf("gold")))), ProductQueryType.InApp)

        // OpenIAP's purchase step publishes the missing activity through the gate and ends with no purchases.
        val result = runBlocking { BillingProgramLambda(5, null, null, module).invoke(props) } as RequestPurchaseResultPurchases
        // An empty list shows the step ended normally instead of throwing the error it published.
        assertEquals(emptyList<Any>(), result.value)
        assertTrue(published.single() is OpenIapError.MissingCurrentActivity)

        // No purchases clear the store's pending product.
        val store = PurchaseStore(module)
        // A pending id is set first so that the test can see kind 8 clear it.
        store.pendingPurchaseId.set("silver")
        runBlocking { BillingProgramLambda(8, null, null, store).invoke(props) }
        assertEquals(null, store.pendingPurchaseId.get())
    }
}
