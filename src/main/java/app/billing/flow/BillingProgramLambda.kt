// kotlinx.coroutines' channel result and channel flow and OpenIAP's operation registry are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.billing.flow

import android.app.Activity
import billing.BillingReport
import billing.ChargeDetails
import billing.PurchaseRequestTask
import billing.ScreenSession
import app.billing.bridge.BillingCallbackFunction
import app.util.HiddenMembers
import com.android.billingclient.api.BillingClient
import dev.hyo.openiap.BillingProgramAndroid
import dev.hyo.openiap.BillingProgramInformationDialogParamsAndroid
import dev.hyo.openiap.DeveloperBillingTypeAndroid
import dev.hyo.openiap.LaunchExternalLinkParamsAndroid
import dev.hyo.openiap.OpenIapError as PurchaseError
import dev.hyo.openiap.OpenIapError.DeveloperError
import dev.hyo.openiap.OpenIapError
import dev.hyo.openiap.OpenIapError.PurchaseFailed
import dev.hyo.openiap.OpenIapLog
import dev.hyo.openiap.OpenIapModule
import dev.hyo.openiap.RequestPurchaseProps
import dev.hyo.openiap.RequestPurchaseProps.Request.Purchase
import dev.hyo.openiap.RequestPurchaseProps.Request.Subscription
import dev.hyo.openiap.RequestPurchaseResult
import dev.hyo.openiap.RequestPurchaseResultPurchases
import dev.hyo.openiap.helpers.ActiveStoreOperationRegistry
import kotlinx.coroutines.flow.internal.ChannelFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.misc.MultiRoleHolder
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import store.PurchaseStore
import updates.StateUpdate

/**
 * Suspending body selected by [caseIndex]; the invocation argument is passed as `value`.
 */
class BillingProgramLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val input: Any?,
    private val captured: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Each call runs the branch chosen by caseIndex, which is fixed at construction. The receiver,
     * input and captured values are cast to whatever that branch expects, so a mismatched
     * combination fails with a ClassCastException at the first cast. Any caseIndex outside 0 to 8,
     * negative values included, falls through to the final branch.
     */
    override suspend fun invoke(value: Any?): Any? = when (caseIndex) {

        // Sends the element and reports a closed result when sending fails.
        0 -> {
            val channel = captured as SendChannel<Any?>

            // send suspends until the channel accepts input. runCatching turns anything it throws
            // into a failure outcome instead of propagating it to the caller.
            val outcome = runCatching {
                channel.send(input)
            }

            // The result holds Unit on success, or a Closed holder carrying the caught exception,
            // so callers inspect the ChannelResult rather than catching.
            ChannelResult<Unit>(
                if (outcome.isSuccess) Unit else ChannelResult.Closed(outcome.exceptionOrNull())
            )
        }

        1 -> {
            val coroutineScope = value as CoroutineScope
            val collector = input as FlowCollector<Any?>
            // produceImpl starts the channel flow's producer in the given scope and returns its
            // receiving channel. emitAll then forwards every element to the collector until the
            // channel closes, so this branch returns only once the producer has finished or
            // failed.
            val channel = (captured as ChannelFlow<Any?>).produceImpl(coroutineScope)

            collector.emitAll(
                channel
            )
            Unit
        }

        2 -> {
            val self = receiver as OpenIapModule

            // A missing client and a client that isn't ready both throw the same
            // OpenIapError.NotPrepared before anything is logged or executed.
            val billingClient = HiddenMembers.get(OpenIapModule::class.java, self, "billingClient") as BillingClient?
                ?: throw OpenIapError.NotPrepared

            if (!billingClient.isReady)
                throw OpenIapError.NotPrepared

            val context = input as BillingProgramAndroid

            OpenIapLog.debug(
                "Creating billing program reporting details for: $context", "OpenIapModule"
            )

            // The program code comes from the module's billingProgramToConstant. The BillingReport
            // built below is then awaited through the module's activeOperations registry, keyed by
            // the billing client, and whatever that await yields is this branch's result.
            val programCode = HiddenMembers.call(OpenIapModule::class.java, "billingProgramToConstant", self, context) as Int

            // Without an explicit mode, billing choice reports 1 and other programs report nothing.
            val outputState: Int? = when (captured as DeveloperBillingTypeAndroid?) {
                DeveloperBillingTypeAndroid.InApp -> 1
                DeveloperBillingTypeAndroid.ExternalLink -> 2
                DeveloperBillingTypeAndroid.DeveloperBillingTypeUnspecified, null ->
                    if (context == BillingProgramAndroid.BillingChoice) 1 else null
            }

            (HiddenMembers.get(OpenIapModule::class.java, self, "activeOperations") as ActiveStoreOperationRegistry<BillingClient>).await<Any?>(
                billingClient,
                BillingReport(
                    programCode,
                    outputState,
                    billingClient,
                    context
                )
            )
        }

        3 -> {
            // Unlike the report branch, the availability check passes the CoroutineScope it was
            // invoked with (taken from value) into BillingCallbackFunction. The scope goes in
            // together with the module and the program.
            val coroutineScope = value as CoroutineScope
            val self = input as OpenIapModule

            val billingClient = HiddenMembers.get(OpenIapModule::class.java, self, "billingClient") as BillingClient?
                ?: throw OpenIapError.NotPrepared

            if (!billingClient.isReady)
                throw OpenIapError.NotPrepared

            val program = captured as BillingProgramAndroid

            OpenIapLog.debug(
                "Checking billing program availability for: $program", "OpenIapModule"
            )

            val programCode = HiddenMembers.call(OpenIapModule::class.java, "billingProgramToConstant", self, program) as Int

            (HiddenMembers.get(OpenIapModule::class.java, self, "activeOperations") as ActiveStoreOperationRegistry<BillingClient>).await<Any?>(
                billingClient,
                BillingCallbackFunction(billingClient, programCode, self, program, coroutineScope)
            )
        }

        4 -> {

            val self = receiver as OpenIapModule

            val billingClient = HiddenMembers.get(OpenIapModule::class.java, self, "billingClient") as BillingClient?
                ?: throw OpenIapError.NotPrepared

            if (!billingClient.isReady)
                throw OpenIapError.NotPrepared

            // captured must be the Activity that ScreenSession receives along with the module.
            val req = input as LaunchExternalLinkParamsAndroid
            OpenIapLog.debug(
                "Launching external link: program=${req.billingProgram}, launchMode=${req.launchMode}, linkType=${req.linkType}", "OpenIapModule"
            )

            val programCode = HiddenMembers.call(OpenIapModule::class.java, "billingProgramToConstant", self, req.billingProgram) as Int
            // Launch mode and link type are both mapped by enum ordinal. Ordinal 0 is rejected as
            // unspecified, 1 and 2 pass through unchanged, and any later constant throws
            // NoWhenBranchMatchedException. For example, a launchMode at ordinal 2 yields 2. Both
            // checks run before anything is awaited, so a rejected request never reaches the
            // registry.
            val launchMode = when (req.launchMode.ordinal) {
                0 -> throw DeveloperError("Cannot launch with UNSPECIFIED launch mode")
                1 -> 1
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
            val linkType = when (req.linkType.ordinal) {
                0 -> throw DeveloperError("Cannot launch with UNSPECIFIED link type")
                1 -> 1
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }

            (HiddenMembers.get(OpenIapModule::class.java, self, "activeOperations") as ActiveStoreOperationRegistry<BillingClient>).await<Any?>(
                billingClient,
                ScreenSession(
                    programCode,
                    launchMode,
                    linkType,
                    req,
                    billingClient,
                    captured as Activity,
                    self
                )
            )

        }

        5 -> {
            val module = captured as OpenIapModule
            val props = value as RequestPurchaseProps

            // errorHandler holds a lambda that calls the module's emitPurchaseError with its
            // argument. The same holder is given to PurchaseRequestTask and used by the catch
            // blocks below to publish errors.
            val errorHandler = MultiRoleHolder { HiddenMembers.call(OpenIapModule::class.java, "emitPurchaseError", module, it) }
            try {
                // PurchaseRequestTask runs as the block on Dispatchers.IO, and the list it returns
                // is wrapped as RequestPurchaseResultPurchases.
                val list = withContext(
                    Dispatchers.IO,
                    PurchaseRequestTask(props, module, errorHandler)
                )
                RequestPurchaseResultPurchases(list)
            } catch (err: CancellationException) {
                // Cancellation has to be caught before the generic Exception handler below.
                // Otherwise it would be wrapped as a PurchaseFailed and published as a purchase
                // error.
                throw err
            } catch (err: PurchaseError) {
                // A PurchaseError is reported and rethrown unchanged. Any other exception is
                // wrapped in a PurchaseFailed, with a fixed message when it has none.
                errorHandler.publishError(err)
                throw err
            } catch (err: Exception) {
                val error = PurchaseFailed(err.message ?: "Unknown purchase error")
                errorHandler.publishError(error)
                throw error
            }

        }

        6 -> {

            val self = receiver as OpenIapModule

            val billingClient = HiddenMembers.get(OpenIapModule::class.java, self, "billingClient") as BillingClient?
                ?: throw OpenIapError.NotPrepared

            if (!billingClient.isReady)
                throw OpenIapError.NotPrepared

            var program =
                (input as BillingProgramInformationDialogParamsAndroid).billingProgram

            // Unspecified is treated as BillingChoice, so only Unspecified and BillingChoice get
            // past the check below. Any other program computes its code and then throws
            // DeveloperError before the dialog callback is awaited.
            if (program == BillingProgramAndroid.Unspecified)
                program = BillingProgramAndroid.BillingChoice

            val programCode = HiddenMembers.call(OpenIapModule::class.java, "billingProgramToConstant", self, program) as Int

            if (program != BillingProgramAndroid.BillingChoice)
                throw DeveloperError(
                    "showBillingProgramInformationDialog only supports BILLING_CHOICE"
                )

            (HiddenMembers.get(OpenIapModule::class.java, self, "activeOperations") as ActiveStoreOperationRegistry<BillingClient>).await<Any?>(
                billingClient,
                BillingCallbackFunction(programCode, input, billingClient, captured as Activity, self)
            )
        }

        7 -> {
            // first and second start concurrently as async children of the given scope. awaitAll
            // returns their two results as a list in that order, and if either fails, awaitAll
            // throws that failure.
            val req = value as CoroutineScope
            val first = input as suspend () -> Any?
            val second = captured as suspend () -> Any?

            awaitAll(
                req.async { first() },
                req.async { second() }
            )
        }

        8 -> {
            val self = captured as PurchaseStore
            // requestedId is the store's pendingPurchaseId, read once here. It is later written
            // with set and cleared conditionally with compareAndSet.
            val requestedId = self.pendingPurchaseId

            val it = value as RequestPurchaseProps

            // The first requested product is tracked as pending while the purchase runs.
            val id: String? = when (val request = it.request) {
                is Purchase -> request.value.google?.skus?.firstOrNull()
                is Subscription -> request.value.google?.skus?.firstOrNull()
            }

            // When the request names no SKU, neither state update is made and the pending id is
            // left untouched.
            if (id != null) {
                self.update(
                    StateUpdate(
                        id,
                        22
                    )
                )

                requestedId.set(id)
            }

            try {
                // The module's requestPurchase is invoked with the same props, and its result is
                // returned unchanged.
                val result = (self.module as OpenIapModule).requestPurchase.invoke(it) as RequestPurchaseResult
                if (result is RequestPurchaseResultPurchases) {
                    val purchases = result.value
                    // A non-null but empty purchase list clears the pending id only if it still
                    // equals this request's id. A newer request that has since replaced it
                    // therefore stays pending, while a null or non-empty list leaves the id set.
                    if (purchases != null && purchases.isEmpty()) {
                        requestedId.compareAndSet(id, null)
                    }
                }
                result
            } finally {
                // The finally block sends the update with 23 for the same id whether the request
                // returned or threw. Each update with 22 above is therefore matched by one with
                // 23, even on failure or cancellation.
                if (id != null) {
                    self.update(StateUpdate(id, 23))
                }
            }
        }

        else -> {
            // receiver must be a suspend function taking a nullable Long and a String. It is
            // called with input as the Long and the currency from the ChargeDetails in captured,
            // and its result is returned.
            val me = receiver as suspend (Long?, String) -> Any?
            val id = input as Long?
            val currency = (captured as ChargeDetails).currency
            me.invoke(id, currency)
        }
    }

}
