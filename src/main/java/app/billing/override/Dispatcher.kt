/*
 * Bundles many unrelated roles into one class. Each constructor picks a role by setting variant
 * and filling the two untyped slots, first and second. Each method casts those slots to the types
 * its role needs, so calling a method on an instance built for another role fails at the cast. The
 * billing-logging role (variant 0) keeps a U1_2 in first, which some log methods rebuild and store
 * back, and a BillingLogTransport in second, to which every log method sends the c2_2 it builds.
 * Other roles cover Reed-Solomon encoding with a growing generator cache, ordered submission of
 * futures, a memory cache that counts hits and misses, consent factories, trigger-registration
 * callbacks and a cloud-messaging Binder call.
 */
package app.billing.override

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.MenuItem
import android.view.View
import com.google.android.datatransport.cct.CCTDestination
import app.billing.transport.BillingLogTransport
import app.cloudmessage.MessageRequest
import app.collections.CountingMap
import app.common.KeyFilter
import com.facebook.common.internal.Preconditions
import app.compat.KeyPredicate
import androidx.core.view.MenuItemCompat
import com.google.android.gms.common.internal.Preconditions as Checks
import app.consent.ConsentComponent
import app.consent.ConsentFactory
import app.consent.ConsentLoader
import app.consent.ConsentManager
import app.consent.ConsentSettings
import app.consent.ConsentStore
import app.consent.MainThread
import com.google.android.datatransport.Encoding
import app.executors.ExecutorSource
import app.futures.AsyncTaskBody
import app.futures.CancelledFuture
import app.futures.DirectRunner
import app.futures.DoneFuture
import app.futures.FutureCallable
import app.futures.FutureListener
import app.futures.FutureTaskRunner
import com.google.common.util.concurrent.Futures
import app.futures.RunState
import app.futures.SequencedTask
import com.google.common.util.concurrent.SettableFuture
import com.google.android.gms.internal.appset.zzp as AppSetIdClientImpl
import com.google.android.gms.internal.appset.zzl as AppSetIdStore
import app.gms.MessagingResultBinder
import app.handlers.CallbackHost
import app.handlers.MainThreadCallback
import app.host.AppHolder
import app.imagecache.CacheEntry
import app.imagecache.CacheTracker
import app.imagecache.CountingCache
import app.imagecache.Forwarder
import app.imagecache.MemoryCache
import app.inject.ComponentTracker
import app.inject.LazyValue
import app.inject.ValueProvider
import app.ipc.ConnectionConfig
import app.ipc.ConnectionOptions
import app.engagement.MeasurementConfigHolder as MeasurementConfig
import app.engagement.AppMeasurementContext as MeasurementHost
import app.measurement.MeasurementLog
import app.measurement.ScheduledTask
import app.engagement.TriggerEntry
import app.engagement.TriggerRegistrar
import app.media.MediaType
import app.messaging.BinderSupport
import app.messaging.MessagingClient
import app.messaging.MessagingServiceClient
import app.messaging.MessagingServiceProxy
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.gms.common.wrappers.Wrappers
import com.google.zxing.common.reedsolomon.GenericGF
import app.qrcode.FieldPolynomial
import app.qrcode.expTable
import app.qrcode.logTable
import app.qrcode.multiply
import app.qrcode.zero
import app.util.HiddenMembers
import app.refs.Releaser
import app.refs.ResourceRef
import app.runnables.CompletionTask
import app.state.StateHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.tabs.TabsScreen
import app.tasks.TaskTracker
import app.tokens.TimedToken
import app.tokens.TokenBundle
import app.tokens.TokenCache
import app.tokens.TokenIssuer
import app.tokens.TokenTiming
import com.google.android.datatransport.runtime.TransportRuntime
import com.android.billingclient.api.BillingResult
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.internal.k
import com.google.android.gms.internal.play_billing.I1_2
import com.google.android.gms.internal.play_billing.J1_2
import com.google.android.gms.internal.play_billing.K1_2
import com.google.android.gms.internal.play_billing.L1_2
import com.google.android.gms.internal.play_billing.O1_2
import com.google.android.gms.internal.play_billing.P1_2
import com.google.android.gms.internal.play_billing.Q1_2
import com.google.android.gms.internal.play_billing.S1_2
import com.google.android.gms.internal.play_billing.T1_2
import com.google.android.gms.internal.play_billing.U1_2
import com.google.android.gms.internal.play_billing.Y1_2
import com.google.android.gms.internal.play_billing.a2_2
import com.google.android.gms.internal.play_billing.c2_2
import com.google.android.gms.internal.play_billing.g2_2
import com.google.android.gms.internal.play_billing.i2_2
import com.google.android.gms.internal.play_billing.j2_2
import com.google.android.gms.internal.play_billing.w_2
import com.google.android.gms.internal.play_billing.y0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.google.common.util.concurrent.ListenableFuture
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements every callback interface any of its roles needs, but each interface method only works
 * on an instance whose constructor filled first and second with the types that method casts to.
 */
class Dispatcher : CallbackTarget, SuccessContinuation<Any?, Any?>, ValueProvider, MainThreadCallback,
    OnCompleteListener<Any?>, AppSetIdClient, k<Any?, Any?>, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    ConsentFactory, FutureCallable, FutureListener, MemoryCache, Releaser {

    /**
     * Read only by onComplete, toString, create and the single-argument constructor to choose a
     * branch; all other methods ignore it and rely on the slot contents instead.
     */
    @JvmField
    val variant: Int

    /**
     * Role-dependent secondary slot: for example, the BillingLogTransport for variant 0, the
     * generator-polynomial list for variant 5, or the wrapped FutureCallable for variant 19.
     */
    @JvmField
    var second: Any? = null

    /**
     * Role-dependent primary slot: for example, the U1_2 for variant 0, which logFailureForCode,
     * logFailureForCodeAt and logFailureForCodeWithFlag replace, or the SequencedTask for variant
     * 19.
     */
    @JvmField
    var first: Any? = null

    /**
     * Leaves first and second null, so the caller must assign them before any method that casts
     * them is called.
     */
    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    /**
     * AppSetId role (variant 12): first holds an AppSetIdClientImpl built from the context and the
     * GoogleApiAvailabilityLight singleton, and second holds the store instance shared by the
     * whole process.
     */
    constructor(context: Context) {
        variant = 12
        val availability = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance()
        first = HiddenMembers.construct(AppSetIdClientImpl::class.java, context, availability)
        // Locking on the AppSetIdStore class makes this check-then-create step atomic, so
        // concurrent constructions create at most one static "zza" store and later ones reuse it.
        // The store is built from the application context rather than the passed one.
        second = synchronized(AppSetIdStore::class.java) {
            if (HiddenMembers.get(AppSetIdStore::class.java, null, "zza") == null) {
                HiddenMembers.set(AppSetIdStore::class.java, null, "zza", HiddenMembers.construct(AppSetIdStore::class.java, context.applicationContext))
            }
            HiddenMembers.get(AppSetIdStore::class.java, null, "zza")
        }
    }

    /**
     * Generic two-slot constructor that fills only second and leaves first null.
     */
    constructor(secondValue: Any?, variant: Int) {
        this.variant = variant
        second = secondValue
    }

    constructor(firstValue: Any?, variant: Int, secondValue: Any?) {
        this.variant = variant
        first = firstValue
        second = secondValue
    }

    /**
     * The argument order is second then first, the reverse of the three-argument constructor
     * above; swapping them puts each value in the wrong slot.
     */
    constructor(secondValue: Any?, firstValue: Any?, variant: Int, flag: Boolean) {
        this.variant = variant
        first = firstValue
        second = secondValue
    }

    /**
     * Variant 7: second is a Handler bound to the main looper, so anything posted through it runs
     * on the UI thread, and first is the CallbackHost.
     */
    constructor(host: CallbackHost) {
        variant = 7
        second = Handler(Looper.getMainLooper())
        first = host
    }

    /**
     * Billing-logging role (variant 0): creates the transport that every log method sends through
     * and keeps the passed U1_2 in first as the context that each event is built with.
     */
    constructor(context: Context, loggingContext: U1_2) {
        variant = 0
        val transport = BillingLogTransport(1)
        try {
            TransportRuntime.initialize(context)
            // The transport is registered under "PLAY_BILLING_LIBRARY" with proto encoding; its
            // encoder casts each event to y0_2 and returns that object's b() result.
            transport.transport = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE)
                .getTransport("PLAY_BILLING_LIBRARY", Any::class.java, Encoding.of("proto")) { message -> (message as y0_2).b() }
        } catch (e: Throwable) {
            // Any failure while setting up the runtime or transport is caught here, so
            // construction still succeeds and the transport is marked disabled instead.
            transport.disabled = true
        }
        second = transport
        first = loggingContext
    }

    /**
     * Variant 3: holds the bottom navigation bar that updateTabItem searches for item views, plus
     * the list passed in as tabsScreenFragments.
     */
    constructor(bottomNavigationView: BottomNavigationView, tabsScreenFragments: ArrayList<*>) {
        variant = 3
        first = bottomNavigationView
        second = tabsScreenFragments
    }

    /**
     * Variant 5: second is seeded with the constant polynomial 1 at index 0, so that
     * cachedGenerators[d] holds the generator polynomial of degree d once encodeReedSolomon has
     * grown the list.
     */
    constructor(field: GenericGF) {
        variant = 5
        first = field
        val list = ArrayList<FieldPolynomial>()
        second = list
        list.add(FieldPolynomial(field, intArrayOf(1)))
    }

    /**
     * Variant 10: pairs a possibly null ResourceRef with its MediaType.
     */
    constructor(reference: ResourceRef?, type: MediaType) {
        variant = 10
        first = reference
        second = type
    }

    /**
     * Chooses the slot contents from the variant: 15 gives a HashMap in second; 20 gives the
     * future chain used by submitAsync; 21 gives an AppHolder and a Forwarder over it; any other
     * value gives an empty ArrayList in second. In every case, first stays null except for 20 and
     * 21.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            15 -> second = HashMap<Any?, Any?>()
            20 -> {
                // The chain starts with an already completed future, so the first submitAsync call
                // has a finished predecessor and its task is released at once.
                first = AtomicReference<Any?>(DoneFuture.empty)
                second = StateHolder(3, false)
            }
            21 -> {
                val holder = AppHolder(10)
                first = holder
                second = Forwarder(holder)
            }
            else -> second = ArrayList<Any?>()
        }
    }

    /**
     * Resolves the issuer from first before the cache from second, then pairs them in a
     * TokenBundle; either cast fails if a LazyValue yields another type.
     */
    override fun provide(): Any {
        val cacheProvider = second as LazyValue
        val issuer = (first as LazyValue).obtain()
        val cache = cacheProvider.obtain()
        return TokenBundle(issuer as TokenIssuer, cache as TokenCache)
    }

    /**
     * Sends the MessageRequest in second to the remote cloud-messaging service as transaction 1.
     * It first stamps the request with the app's version code, then passes a MessagingResultBinder
     * that ties the result to the given TaskCompletionSource.
     */
    override fun accept(client: Any?, source: Any?) {
        val messagingClient = first as MessagingClient
        val completionSource = source as TaskCompletionSource<*>
        val serviceClient = client as MessagingServiceClient
        val callback = MessagingResultBinder(messagingClient, completionSource)
        val appContext = messagingClient.context
        var versionCode = 0
        try {
            versionCode = Wrappers.packageManager(appContext).getPackageInfo(appContext.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // the version code stays 0 when the package is not found
        }
        val request = second as MessageRequest
        request.versionCode = versionCode
        val service = serviceClient.service as MessagingServiceProxy
        serviceClient.context
        // The options actually sent carry the config (-1, -1, 0, true), the constructor flag true
        // and enabled false; the first ConnectionOptions exists only to supply the enabled value
        // copied into the second.
        val config = ConnectionConfig(-1, -1, 0, true)
        val options = ConnectionOptions(config, false)
        options.enabled = false
        val enabled = options.enabled
        val finalOptions = ConnectionOptions(options.config, true)
        finalOptions.enabled = enabled
        val data = Parcel.obtain()
        // The interface token must match the descriptor the remote Binder checks before it reads
        // the rest of the parcel.
        data.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService")
        BinderSupport.version
        data.writeStrongBinder(callback)
        // Each parcelable argument is preceded by the int 1, the Binder convention marking a
        // non-null object, so the remote side reads the request and then the options in this
        // order.
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeInt(1)
        finalOptions.writeToParcel(data, 0)
        val reply = Parcel.obtain()
        try {
            // Flag 0 makes this a blocking two-way call; readException rethrows any exception the
            // remote side wrote. The finally block recycles both parcels even when the call
            // throws.
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * The put is reported to the tracker before it is delegated, so it is counted even if the
     * inner cache then throws.
     */
    override fun cache(key: Any?, reference: ResourceRef?): ResourceRef? {
        (second as CacheTracker).onPut(key)
        return (first as MemoryCache).cache(key, reference)
    }

    override fun contains(predicate: KeyPredicate): Boolean {
        return (first as MemoryCache).contains(predicate)
    }

    /**
     * Guarantees the wrapped callable starts at most once: only the call that moves the task from
     * NOT_RUN to STARTED runs it. Any later or competing call gets a cancelled future, the shared
     * cached instance when one exists, otherwise a new one.
     */
    @Throws(ExecutionException::class)
    override fun call(): ListenableFuture<*> {
        val task = first as SequencedTask
        if (!task.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            val cancelled = CancelledFuture.cached
            if (cancelled != null) {
                return cancelled
            }
            return CancelledFuture()
        }
        return (second as FutureCallable).call()
    }

    override fun removeAll(filter: KeyFilter): Int {
        return (first as MemoryCache).removeAll(filter)
    }

    /**
     * Reed-Solomon encoding over the field in first, by ZXing's encoder. The last ecBytes slots of
     * data receive the check bytes, and everything before them is the message. For example, with data of size 10
     * and ecBytes 4, slots 0–5 are read and slots 6–9 are overwritten. Zero ecBytes, or no room
     * left for data bytes, throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    fun encodeReedSolomon(ecBytes: Int, data: IntArray) {
        val field = first as GenericGF
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = data.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val cachedGenerators = second as ArrayList<FieldPolynomial>
        // Missing generators are built up to degree ecBytes, each being the previous generator
        // times (x + α^(degree-1+generatorBase)). Coefficients are stored highest degree first,
        // and in this binary field x + a equals x − a. Example: a list of size 1 and ecBytes 2
        // builds degrees 1 and 2.
        if (ecBytes >= cachedGenerators.size) {
            var lastGenerator = cachedGenerators.last()
            for (degree in cachedGenerators.size..ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                factor[1] = field.expTable[degree - 1 + field.generatorBase]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmedLength = 2 - firstNonZero
                        val trimmed = IntArray(trimmedLength)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength)
                        factor = trimmed
                    }
                }
                val lastField = lastGenerator.field
                if (lastField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val lastCoefficients = lastGenerator.coefficients
                // A zero leading coefficient marks the zero polynomial, so the product is zero
                // without any multiplication.
                if (lastCoefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastField.zero
                } else {
                    val length = lastCoefficients.size
                    val factorLength = factor.size
                    val product = IntArray(length + factorLength - 1)
                    // Schoolbook multiplication in which field addition is XOR: term i of one
                    // factor times term j of the other lands in slot i+j. Example: (1, a)·(1, b)
                    // gives (1, a xor b, a·b).
                    for (i in 0 until length) {
                        val coefficient = lastCoefficients[i]
                        for (j in 0 until factorLength) {
                            product[i + j] = product[i + j] xor lastField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = FieldPolynomial(lastField, product)
                }
                cachedGenerators.add(lastGenerator)
            }
        }
        // Generator of degree ecBytes, whose remainder after division has at most ecBytes
        // coefficients.
        val generator = cachedGenerators[ecBytes]
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(data, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zeros are stripped so that coefficients[0] is the true leading term, which the
        // division loop's zero test and leading-coefficient lookup rely on. Example: message [0,
        // 0, 5, 7] becomes [5, 7], and an all-zero message becomes [0].
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val trimmedLength = dataBytes - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength)
                infoCoefficients = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = infoCoefficients.size
        // Multiplies the message by x^ecBytes: the coefficients are copied, since multiplying by 1
        // keeps them unchanged, and ecBytes zeros are added at the low end. Example: [5, 7] with
        // ecBytes 4 becomes [5, 7, 0, 0, 0, 0].
        val shifted = IntArray(infoLength + ecBytes)
        for (i in 0 until infoLength) {
            shifted[i] = field.multiply(infoCoefficients[i], 1)
        }
        var remainder = FieldPolynomial(field, shifted)
        val generatorField = generator.field
        val generatorCoefficients = generator.coefficients
        val sameField = field == generatorField
        val zero = field.zero
        if (!sameField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        val leadingCoefficient = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingCoefficient == 0) {
            throw ArithmeticException()
        }
        // Inverts the generator's leading coefficient through the log tables: since α^(size−1) is
        // 1, α^(size−1−log c) is c⁻¹, which turns each division step into a multiplication.
        val inverseLeading = field.expTable[field.size - field.logTable[leadingCoefficient] - 1]
        var quotient = zero
        // Polynomial long division: each pass cancels the remainder's leading term by subtracting
        // (XOR) a scaled, shifted copy of the generator. The loop stops once the remainder's
        // degree drops below the generator's or the remainder becomes zero.
        while (true) {
            val remainderCoefficients = remainder.coefficients
            if (remainder.degree() < generator.degree() || remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            // The scale is the remainder's leading coefficient times the inverse of the
            // generator's leading coefficient, so the subtracted term has exactly the remainder's
            // leading coefficient.
            val scale = field.multiply(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverseLeading)
            val termField = generator.field
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val term: FieldPolynomial
            if (scale == 0) {
                term = termField.zero
            } else {
                val length = generatorCoefficients.size
                // The degreeDifference extra zero slots at the low end multiply the scaled
                // generator by x^degreeDifference, lining its leading term up with the
                // remainder's.
                val termCoefficients = IntArray(length + degreeDifference)
                for (i in 0 until length) {
                    termCoefficients[i] = termField.multiply(generatorCoefficients[i], scale)
                }
                term = FieldPolynomial(termField, termCoefficients)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: FieldPolynomial
            if (scale == 0) {
                monomial = zero
            } else {
                // The quotient monomial scale·x^difference needs difference+1 slots, with scale
                // first and zeros after; only the remainder is used below.
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = FieldPolynomial(field, monomialCoefficients)
            }
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        // Index 1 of the quotient-and-remainder pair is the remainder, whose coefficients are the
        // check bytes.
        val remainderCoefficients = arrayOf(quotient, remainder)[1].coefficients
        // The remainder can be shorter than ecBytes when its high terms are zero, so the gap is
        // filled with zeros first. Example: with ecBytes 4 and remainder [9, 3], the check slots
        // become 0, 0, 9, 3.
        val padding = ecBytes - remainderCoefficients.size
        for (i in 0 until padding) {
            data[dataBytes + i] = 0
        }
        System.arraycopy(remainderCoefficients, 0, data, dataBytes + padding, remainderCoefficients.size)
    }

    /**
     * Finds the bar's item view by the menu item's id; the cast throws if no such view exists or
     * it is not a NavigationBarItemView. The content description is set only on API 26 and above,
     * while the test tag is set on every level.
     */
    fun updateTabItem(menuItem: MenuItem, tabsScreen: TabsScreen) {
        val view: View = (first as BottomNavigationView).findViewById<View>(menuItem.itemId) as NavigationBarItemView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MenuItemCompat.setContentDescription(menuItem, tabsScreen.tabBarItemAccessibilityLabel)
        }
        view.setTag(tabsScreen.tabBarItemTestID)
    }

    @Suppress("UNCHECKED_CAST")
    fun submitAsync(callable: FutureCallable, executor: Executor): ListenableFuture<*> {
        val task = SequencedTask(RunState.NOT_RUN)
        task.executor = executor
        task.sequencer = this
        val wrapper = Dispatcher(task, 19, callable)
        val newFuture = SettableFuture.create<Any?>()
        // getAndSet is atomic, so concurrent submissions each receive a distinct predecessor and
        // the chain stays linear.
        val oldFuture = (first as AtomicReference<Any?>).getAndSet(newFuture) as ListenableFuture<*>
        val taskRunner = FutureTaskRunner()
        taskRunner.task = AsyncTaskBody(taskRunner, wrapper)
        // The runner is attached to the predecessor with the SequencedTask as its executor, so the
        // new work is released only when the earlier future finishes.
        oldFuture.addListener(taskRunner, task)
        // Wrapping with nonCancellationPropagating means that cancelling the returned future does
        // not cancel the underlying runner.
        val outputFuture = Futures.nonCancellationPropagating(taskRunner)
        val cleanup = CompletionTask(taskRunner, newFuture, oldFuture, outputFuture, task, 1)
        val direct = DirectRunner.INSTANCE
        // The same cleanup task is registered on both the output future and the runner, each with
        // DirectRunner.INSTANCE as executor, so it runs when either of them completes.
        outputFuture.addListener(cleanup, direct)
        taskRunner.addListener(cleanup, direct)
        return outputFuture
    }

    /**
     * Reports a miss when the inner cache returns null and a hit otherwise, then returns the inner
     * result unchanged, so null still means absent.
     */
    override fun get(key: Any?): ResourceRef? {
        val tracker = second as CacheTracker
        val reference = (first as MemoryCache).get(key)
        if (reference == null) {
            tracker.onMiss(key)
            return reference
        }
        tracker.onHit(key)
        return reference
    }

    /**
     * Requests the id through the AppSetIdClientImpl in first and passes the result through a
     * Forwarder continuation built on this instance.
     */
    override fun getAppSetIdInfo(): Task<AppSetIdInfo> {
        return (first as AppSetIdClientImpl).appSetIdInfo.continueWithTask(Forwarder(this))
    }

    /**
     * Logs with the U1_2 currently in first, so codes stored by logFailureForCode are included;
     * any Throwable is caught and passed to w_2.j, and nothing reaches the caller.
     */
    fun logFailure(failure: J1_2?) {
        try {
            logFailureWithContext(failure, first as U1_2)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Selected by create when variant is 17; checkNotNull throws when MainThread.handler has not
     * been set.
     */
    fun createManager(): ConsentManager {
        val store = (first as ConsentComponent).instance() as ConsentStore
        val handler = MainThread.handler
        Checks.checkNotNull(handler)
        val executor = (second as ExecutorSource).executor()
        return ConsentManager(store, handler, executor)
    }

    /**
     * Selected by create for every variant other than 17; first must hold an AppHolder whose
     * application is an Application.
     */
    fun createLoader(): ConsentLoader {
        val application = (first as AppHolder).application as Application
        val settings = (second as ConsentComponent).instance() as ConsentSettings
        return ConsentLoader(application, settings)
    }

    /**
     * Rebuilds the U1_2 with the code set by E and stores it back in first before logging. The
     * code therefore also applies to every later log call on this instance, not only to this
     * failure.
     */
    fun logFailureForCode(failure: J1_2?, code: Int) {
        try {
            val builder = (first as U1_2).l() as T1_2
            builder.c()
            U1_2.E(builder.b as U1_2, code)
            first = builder.a() as U1_2
            logFailure(failure)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * The code is stored in first, but the time is applied only to a local copy; a time of 0 means
     * no time is set.
     */
    fun logFailureForCodeAt(failure: J1_2?, code: Int, time: Long) {
        try {
            val builder = (first as U1_2).l() as T1_2
            builder.c()
            U1_2.E(builder.b as U1_2, code)
            var loggingContext = builder.a() as U1_2
            first = loggingContext
            if (time != 0L) {
                val timedBuilder = loggingContext.l() as T1_2
                timedBuilder.h(time)
                loggingContext = timedBuilder.a() as U1_2
            }
            logFailureWithContext(failure, loggingContext)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Writes the flag into the a2_2 taken from failure.w() and sets that into a rebuilt J1_2. The
     * U1_2 in first is used as-is when time is 0; otherwise a rebuilt copy with the time set is
     * used, while first itself is left unchanged.
     */
    fun logFailureWithFlag(failure: J1_2, time: Long, flag: Boolean) {
        try {
            val failureBuilder = failure.l() as I1_2
            val detailsBuilder = failure.w().l() as Y1_2
            detailsBuilder.c()
            a2_2.s(detailsBuilder.b as a2_2, flag)
            failureBuilder.c()
            J1_2.r(failureBuilder.b as J1_2, detailsBuilder.a() as a2_2)
            val updatedFailure = failureBuilder.a() as J1_2
            val loggingContext: U1_2
            if (time == 0L) {
                loggingContext = first as U1_2
            } else {
                val timedBuilder = (first as U1_2).l() as T1_2
                timedBuilder.h(time)
                loggingContext = timedBuilder.a() as U1_2
            }
            logFailureWithContext(updatedFailure, loggingContext)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Combines the two preceding methods: the code is stored in first for later calls, the flag
     * goes into the failure's a2_2, and the time applies only to this event.
     */
    fun logFailureForCodeWithFlag(failure: J1_2, code: Int, time: Long, flag: Boolean) {
        try {
            val builder = (first as U1_2).l() as T1_2
            builder.c()
            U1_2.E(builder.b as U1_2, code)
            first = builder.a() as U1_2
            val failureBuilder = failure.l() as I1_2
            val detailsBuilder = failure.w().l() as Y1_2
            detailsBuilder.c()
            a2_2.s(detailsBuilder.b as a2_2, flag)
            failureBuilder.c()
            J1_2.r(failureBuilder.b as J1_2, detailsBuilder.a() as a2_2)
            val updatedFailure = failureBuilder.a() as J1_2
            val loggingContext: U1_2
            if (time == 0L) {
                loggingContext = first as U1_2
            } else {
                val timedBuilder = (first as U1_2).l() as T1_2
                timedBuilder.h(time)
                loggingContext = timedBuilder.a() as U1_2
            }
            logFailureWithContext(updatedFailure, loggingContext)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Success counterpart of logFailureWithFlag: the flag goes into the a2_2 from success.t(), and
     * the time affects only this event's context, not first.
     */
    fun logSuccessWithFlag(success: L1_2, time: Long, flag: Boolean) {
        try {
            val successBuilder = success.l() as K1_2
            val detailsBuilder = success.t().l() as Y1_2
            detailsBuilder.c()
            a2_2.s(detailsBuilder.b as a2_2, flag)
            successBuilder.c()
            L1_2.w(successBuilder.b as L1_2, detailsBuilder.a() as a2_2)
            val updatedSuccess = successBuilder.a() as L1_2
            val loggingContext: U1_2
            if (time == 0L) {
                loggingContext = first as U1_2
            } else {
                val timedBuilder = (first as U1_2).l() as T1_2
                timedBuilder.h(time)
                loggingContext = timedBuilder.a() as U1_2
            }
            logSuccessWithContext(updatedSuccess, loggingContext)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Removes the completed task's source from the tracker's pending set while holding the
     * tracker's lock. Variant 8 casts first to a TaskTracker and every other variant casts it to a
     * ComponentTracker.
     */
    override fun onComplete(task: Task<Any?>) {
        when (variant) {
            8 -> {
                val tracker = first as TaskTracker
                val source = second as TaskCompletionSource<*>
                synchronized(tracker.lock) {
                    tracker.pendingSources.remove(source)
                }
            }
            else -> {
                val tracker = first as ComponentTracker
                val source = second as TaskCompletionSource<*>
                synchronized(tracker.lock) {
                    tracker.pendingSources.remove(source)
                }
            }
        }
    }

    /**
     * Shows the loaded form on the Activity in first, reporting dismissal to the listener in
     * second.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        form.show(first as Activity, second as ConsentForm.OnConsentFormDismissedListener)
    }

    /**
     * Puts the failed entry back in the queue, then either schedules a retry after backoffSeconds
     * and doubles it, or stops once it exceeds the limit. With a limit of 8, the delays are 1, 2,
     * 4 and 8 seconds; the next failure sees 16 > 8, resets the backoff to 1 and schedules
     * nothing.
     */
    override fun onFailure(throwable: Throwable) {
        val registrar = second as TriggerRegistrar
        registrar.checkOnWorkerThread()
        val host = registrar.host as MeasurementHost
        registrar.registering = false
        registrar.pendingTriggers().add(first as TriggerEntry)
        // The limit is read from static configuration on each failure, so a change to it affects
        // the very next comparison.
        val retryLimit = MeasurementConfig.triggerRetryLimit.get(null) as Int
        if (registrar.backoffSeconds > retryLimit) {
            registrar.backoffSeconds = 1
            val log = host.settings
            MeasurementHost.requireAvailable(log)
            log.warning.logValues(
                MeasurementLog.safeArg(host.context.packageName), MeasurementLog.safeArg(throwable.toString()),
                "registerTriggerAsync failed. May try later. App ID, throwable"
            )
            return
        }
        val log = host.settings
        MeasurementHost.requireAvailable(log)
        log.warning.logThree(
            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
            MeasurementLog.safeArg(host.context.packageName),
            MeasurementLog.safeArg(registrar.backoffSeconds.toString()),
            MeasurementLog.safeArg(throwable.toString())
        )
        val delaySeconds = registrar.backoffSeconds
        if (registrar.callback == null) {
            // The scheduled retry task is created lazily once and then reused for every later
            // retry.
            registrar.callback = ScheduledTask(registrar, host, 1)
        }
        registrar.callback!!.schedule(delaySeconds * 1000L)
        val current = registrar.backoffSeconds
        registrar.backoffSeconds = current + current
    }

    /**
     * Records the entry's timestamp under its source, replacing any earlier one, and writes the
     * whole map back as two parallel arrays whose index i pairs sources[i] with times[i]. It then
     * clears the registering state and backoff and starts the next registration.
     */
    override fun onSuccess(result: Any?) {
        val registrar = second as TriggerRegistrar
        registrar.checkOnWorkerThread()
        val host = registrar.host as MeasurementHost
        val prefs = host.engagementSession
        MeasurementHost.requireAvailable(prefs)
        val timestamps = prefs.triggerUriTimestamps()
        val entry = first as TriggerEntry
        timestamps.put(entry.source, entry.timestamp)
        val currentPrefs = host.engagementSession
        MeasurementHost.requireAvailable(currentPrefs)
        val sources = IntArray(timestamps.size())
        val times = LongArray(timestamps.size())
        for (i in 0 until timestamps.size()) {
            sources[i] = timestamps.keyAt(i)
            times[i] = timestamps.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", times)
        currentPrefs.uriRecord.set(bundle)
        // Registering is cleared and the backoff reset to 1 before registerNext, so the next
        // trigger starts with a fresh retry sequence.
        registrar.registering = false
        registrar.backoffSeconds = 1
        val log = host.settings
        MeasurementHost.requireAvailable(log)
        log.verbose.logValue(entry.uri, "Successfully registered trigger URI")
        registrar.registerNext()
    }

    /**
     * Builds a c2_2 from the current U1_2 in first and the given P1_2, then sends it; failures go
     * to w_2.j.
     */
    fun logStartupEvent(event: P1_2) {
        try {
            val builder = c2_2.t()
            builder.f(first as U1_2)
            builder.c()
            c2_2.w(builder.b as c2_2, event)
            val log = builder.a() as c2_2
            (second as BillingLogTransport).send(log)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Builds an S1_2 through u(), w() with 2 and v() with the given action, then attaches it to a
     * c2_2 under the current context in first and sends it.
     */
    fun logBroadcastAction(action: g2_2) {
        try {
            val builder = c2_2.t()
            builder.f(first as U1_2)
            val actionBuilder = S1_2.r()
            actionBuilder.c()
            S1_2.u(actionBuilder.b as S1_2)
            actionBuilder.c()
            S1_2.w(actionBuilder.b as S1_2, 2)
            actionBuilder.c()
            S1_2.v(actionBuilder.b as S1_2, action)
            builder.c()
            c2_2.x(builder.b as c2_2, actionBuilder.a() as S1_2)
            val log = builder.a() as c2_2
            (second as BillingLogTransport).send(log)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Same pattern as the other log methods, attaching the i2_2 through c2_2.r.
     */
    fun logInteraction(interaction: i2_2) {
        try {
            val transport = second as BillingLogTransport
            val builder = c2_2.t()
            builder.f(first as U1_2)
            builder.c()
            c2_2.r(builder.b as c2_2, interaction)
            transport.send(builder.a() as c2_2)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * A null metrics argument sends nothing.
     */
    fun logMetrics(metrics: j2_2?) {
        if (metrics == null) {
            return
        }
        try {
            val builder = c2_2.t()
            builder.f(first as U1_2)
            builder.c()
            c2_2.s(builder.b as c2_2, metrics)
            (second as BillingLogTransport).send(builder.a() as c2_2)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Combines the bundle's token, the timing's start millis and the Long result into a
     * TimedToken, wrapped in a completed Task; a result that is not a Long fails at the cast.
     */
    override fun then(result: Any?): Task<Any?> {
        val bundle = first as TokenBundle
        val timing = second as TokenTiming
        val value = result as Long
        val startMillis = timing.startMillis
        val longValue: Long = value
        return Tasks.forResult<Any?>(TimedToken(bundle.token, startMillis, longValue))
    }

    /**
     * Variant 19 wrappers created by submitAsync print as their wrapped callable, so descriptions
     * of queued work name the actual task.
     */
    override fun toString(): String {
        return when (variant) {
            19 -> (second as FutureCallable).toString()
            else -> super.toString()
        }
    }

    /**
     * Common sender for failure events, with the context chosen by the caller; a null failure
     * sends nothing.
     */
    fun logFailureWithContext(failure: J1_2?, loggingContext: U1_2) {
        if (failure == null) {
            return
        }
        try {
            val builder = c2_2.t()
            builder.f(loggingContext)
            builder.c()
            c2_2.u(builder.b as c2_2, failure)
            val log = builder.a() as c2_2
            (second as BillingLogTransport).send(log)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Success counterpart of logFailureWithContext; a null success sends nothing.
     */
    fun logSuccessWithContext(success: L1_2?, loggingContext: U1_2) {
        if (success == null) {
            return
        }
        try {
            val builder = c2_2.t()
            builder.f(loggingContext)
            builder.c()
            c2_2.v(builder.b as c2_2, success)
            (second as BillingLogTransport).send(builder.a() as c2_2)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Factory dispatch: variant 17 yields a ConsentManager, and any other variant yields a
     * ConsentLoader.
     */
    override fun create(): Any {
        return when (variant) {
            17 -> createManager()
            else -> createLoader()
        }
    }

    /**
     * Drops one client of the cache entry. When the last client leaves a non-orphan entry, the
     * entry moves into the cache's exclusive entries. The reference to close is taken while
     * holding the cache lock, but closing it and notifying the observer happen after the lock is
     * released.
     */
    override fun release(value: Any?) {
        val cache = second as CountingCache
        val entry = first as CacheEntry
        var exclusive = false
        val reference = synchronized(cache) {
            synchronized(cache) {
                val clientCount = entry.clientCount
                // checkState throws if the entry has no clients, which stops the count from going
                // below zero.
                Preconditions.checkState(clientCount > 0)
                entry.clientCount--
            }
            synchronized(cache) {
                // an entry no client holds any more becomes exclusive to the cache
                if (!entry.isOrphan && entry.clientCount == 0) {
                    (HiddenMembers.get(com.facebook.imagepipeline.cache.LruCountingMemoryCache::class.java, cache, "mExclusiveEntries") as CountingMap).put(entry.key, entry)
                    exclusive = true
                }
            }
            HiddenMembers.call(com.facebook.imagepipeline.cache.LruCountingMemoryCache::class.java, "referenceToClose", cache, entry) as ResourceRef?
        }
        // closeSafely accepts null, which covers the case where the cache returned no reference to
        // close.
        com.facebook.common.references.CloseableReference.closeSafely(reference)
        if (exclusive) {
            val observer = entry.observer
            if (observer != null) {
                observer.onExclusivityChanged(entry.key, true)
            }
        }
        // Cache parameters are refreshed before eviction, so eviction uses the current limits.
        HiddenMembers.call(com.facebook.imagepipeline.cache.LruCountingMemoryCache::class.java, "maybeUpdateCacheParams", cache)
        cache.maybeEvictEntries()
    }

    /**
     * Builds an S1_2 with w() set to 4 and the IN_APP_BILLING_RESULT_UPDATE_ACTION type, and adds
     * an O1_2 with the response code and debug message only when a result is given. A time of 0
     * uses the U1_2 in first unchanged.
     */
    fun logBillingResultUpdate(result: BillingResult?, time: Long) {
        try {
            val actionBuilder = S1_2.r()
            actionBuilder.c()
            S1_2.w(actionBuilder.b as S1_2, 4)
            val actionType = Q1_2.IN_APP_BILLING_RESULT_UPDATE_ACTION
            actionBuilder.c()
            S1_2.s(actionBuilder.b as S1_2, actionType)
            if (result != null) {
                val resultBuilder = O1_2.s()
                resultBuilder.g(result.responseCode)
                val debugMessage = result.debugMessage
                resultBuilder.c()
                O1_2.u(resultBuilder.b as O1_2, debugMessage)
                actionBuilder.c()
                S1_2.t(actionBuilder.b as S1_2, resultBuilder.a() as O1_2)
            }
            val builder = c2_2.t()
            val loggingContext: U1_2
            if (time == 0L) {
                loggingContext = first as U1_2
            } else {
                val timedBuilder = (first as U1_2).l() as T1_2
                timedBuilder.h(time)
                loggingContext = timedBuilder.a() as U1_2
            }
            builder.f(loggingContext)
            builder.c()
            c2_2.x(builder.b as c2_2, actionBuilder.a() as S1_2)
            val log = builder.a() as c2_2
            (second as BillingLogTransport).send(log)
        } catch (e: Throwable) {
            w_2.j("BillingLogger", "Unable to log.", e)
        }
    }
}
