/*
 * Holds two untyped slots, primary and secondary, plus a variant tag fixed by whichever
 * constructor ran, and every method casts the slots to the types its role needs. An instance
 * therefore only works with the methods matching its constructor, and any other call fails with a
 * ClassCastException. The roles are: a Messenger IPC wrapper and Task continuation, a JSON
 * responder over a MessageBridge, per-class memo caches, an auth binder call, a synchronized
 * linked queue, a once-only error publisher, a notification list callback, a linear-gradient
 * shader, a scroll-container finder, and Gson-style instance-creator selection.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.misc

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import app.notifee.core.interfaces.MethodCallResult
import auth.AuthUtil
import auth.BinderCall
import bridge.MessageBridge
import bridge.ResponseCallback
import cache.CacheEntry
import cache.CachedReference
import cache.ClassCache
import cache.TypeCache
import cache.TypeKey
import callbacks.ResultCallback
import com.facebook.react.uimanager.style.ColorStop
import com.facebook.react.uimanager.style.ColorStopUtils
import com.RNAppleAuthentication.AppleAuthenticationAndroidModule
import com.facebook.react.bridge.Promise
import com.google.android.gms.internal.auth.E_2
import com.google.android.gms.internal.auth.M_2
import com.google.android.gms.internal.auth.p
import com.google.android.gms.internal.measurement.X7_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import components.Component
import creators.ErrorCreator
import errors.AuthException
import events.ErrorPublisher
import failures.Failure
import com.facebook.react.uimanager.style.LinearGradient.Direction.Angle
import com.facebook.react.uimanager.style.Gradient
import com.facebook.react.uimanager.style.LinearGradient.Direction.Keyword
import com.facebook.react.uimanager.style.ProcessedColorStop
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicBoolean
import com.google.gson.internal.LinkedTreeMap
import json.EnumCollectionCreator
import app.collections.Factory
import json.TypeUtil
import logging.Logger
import messaging.CompatMessenger
import messaging.PlayServicesClient
import n.o.t.i.f.e.e.p as NotificationBundles
import n.o.t.i.f.e.e.u as ScheduledNotification
import options.Options
import org.json.JSONObject
import errors.IllegalStateError
import outcome.Outcome
import app.evvinia.ViewManagerFactory
import reflection.ReflectionUtil
import schema.DataModel
import app.source.SourceUtils
import com.facebook.react.uimanager.style.LinearGradient.Direction
import taskutil.Continuations
import typeinfo.TypeDescriptor
import types.DataKey
import types.KType
import work.QueuedTask

/**
 * Implements several callback interfaces at once, but each override only works when the slots hold
 * what that interface's role expects.
 */
class MultiRoleHolder : ResponseCallback, ResultCallback, BinderCall, Gradient, Continuation<Bundle, Any> {

    /**
     * Sets only the tag, so both slots stay null until a caller assigns them through the public
     * fields.
     */
    constructor(kind: Int, flag: Boolean) {
        variant = kind
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        // Exactly one of the two slots ends up non-null, chosen by the binder's interface
        // descriptor. Any other descriptor is logged and rejected with a RemoteException, as can
        // the descriptor query itself.
        variant = 17
        val interfaceDescriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == interfaceDescriptor) {
            secondary = null
            primary = Messenger(binder)
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat" != interfaceDescriptor) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            secondary = CompatMessenger(binder)
            primary = null
        }
    }

    /**
     * Expects a PlayServicesClient in primary and the request Bundle in secondary. Only a
     * successful task whose result Bundle has the "google.messenger" key causes the request to be
     * sent again and chained onto the follow-up continuation. Failed tasks and all other results
     * are returned unchanged, so a failure reaches the next stage as is.
     */
    override fun then(task: Task<Bundle>): Any {
        val client = primary as PlayServicesClient
        val request = secondary as Bundle?
        val parentIntent = task

        if (parentIntent.isSuccessful) {
            val intent: Bundle? = parentIntent.result
            if (intent != null && intent.containsKey("google.messenger")) {
                return client.sendRequest(request)
                    .onSuccessTask(com.google.android.gms.common.internal.C_2.e, Continuations.followUp)
            }
        }

        return parentIntent
    }

    /**
     * Sends a version-2 JSON envelope whose "id" is the value in primary and whose "error" is the
     * message, for example {"version":2,"id":7,"error":"timeout"}. Failures while building or
     * sending are logged and swallowed, so callers never see them.
     */
    fun respondWithError(error: String) {
        try {
            val response = JSONObject()
            response.put("version", 2)
            response.put("id", primary)
            response.put("error", error)

            val connection = (secondary as MessageBridge).channel
            connection.send(response.toString())
        } catch (e: Exception) {
            Logger.error(MessageBridge.TAG, "Responding with error failed", e)
        }
    }

    /**
     * Same envelope as respondWithError, with "result" in place of "error". It likewise logs and
     * drops any exception from JSON building or from the bridge channel.
     */
    fun respondWithResult(result: Any) {
        try {
            val response = JSONObject()
            response.put("version", 2)
            response.put("id", primary)
            response.put("result", result)

            val connection = (secondary as MessageBridge).channel
            connection.send(response.toString())
        } catch (e: Exception) {
            Logger.error(MessageBridge.TAG, "Responding failed", e)
        }
    }

    /**
     * Memoizes the function in primary once per Java class of the key. Variant 1 expects the
     * ClassCache built by the Function1 constructor for any kind except 3; every other variant
     * expects the ConcurrentHashMap that kind 3 creates. The result is wrapped in a CacheEntry, so
     * a null model is cached too and not recomputed.
     */
    fun resolveValue(key: DataKey): DataModel? {
        return when (variant) {
            1 -> {
                val loopbackMap =
                    (secondary as ClassCache).get(SourceUtils.toJavaClass(key)) as CachedReference

                // The held reference can be empty, either before first use or after it is cleared.
                // In that case getOrSet supplies the entry, computing it with the lambda.
                var model = loopbackMap.reference.get()
                if (model == null) {
                    model = loopbackMap.getOrSet {
                        CacheEntry((primary as Function1<DataKey, DataModel?>).invoke(key))
                    }
                }
                (model as CacheEntry).value
            }

            else -> {
                val modelCache = secondary as ConcurrentHashMap<Any, Any>
                val modelCacheKey = SourceUtils.toJavaClass(key)

                // Two threads can miss at the same time and both compute. putIfAbsent keeps only
                // the first stored entry, and the loser returns the winner's entry, so every
                // caller sees one instance per class.
                var model = modelCache[modelCacheKey]
                if (model == null) {
                    model = CacheEntry((primary as Function1<DataKey, DataModel?>).invoke(key))

                    val raceModel = modelCache.putIfAbsent(modelCacheKey, model)
                    if (raceModel != null) {
                        model = raceModel
                    }
                }
                (model as CacheEntry).value
            }
        }
    }

    /**
     * Two-level cache: first a TypeCache per Java class of the key, then an entry per list of type
     * arguments inside it. Variant 2 expects a ClassCache, and any other variant expects the
     * ConcurrentHashMap that the Function2 constructor makes for kind 4.
     */
    fun resolveWithTypes(key: DataKey, types: ArrayList<KType>): Any? {
        return when (variant) {
            2 -> {
                val loopbackMap =
                    (secondary as ClassCache).get(SourceUtils.toJavaClass(key)) as CachedReference

                var loopbackKeyPair = loopbackMap.reference.get()
                if (loopbackKeyPair == null) {
                    loopbackKeyPair = loopbackMap.getOrSet { TypeCache() }
                }
                val modelStore = loopbackKeyPair as TypeCache

                // Wrapping each KType in a TypeKey and using the whole list as a map key means
                // lists with equal elements in the same order share one entry. For example, [Int,
                // String] hits the same slot on every call, while [String, Int] is a separate
                // entry.
                val typeList = ArrayList<Any>(types.collectionSizeOrDefault(10))
                for (kType in types) {
                    typeList.add(TypeKey(kType))
                }

                val entries = modelStore.entries as ConcurrentHashMap<Any, Any>
                var model = entries[typeList]
                if (model == null) {
                    // A throwable from the compute function is passed to X7_2.c and its return
                    // value is stored in the Outcome. A failed computation is therefore cached
                    // just like a success and is not retried on later calls.
                    val newModel = Outcome(
                        try {
                            (primary as Function2<DataKey, ArrayList<KType>, DataModel?>).invoke(key, types)
                        } catch (th: Throwable) {
                            X7_2.c(th)
                        }
                    )

                    // putIfAbsent returns null only when this thread's Outcome was stored.
                    // Otherwise the already stored one is used, so racing callers agree.
                    model = entries.putIfAbsent(typeList, newModel)
                    if (model == null) {
                        model = newModel
                    }
                }
                (model as Outcome).value
            }

            else -> {
                val modelCache = secondary as ConcurrentHashMap<Any, Any>
                val modelCacheKey = SourceUtils.toJavaClass(key)

                var loopbackKeyPair = modelCache[modelCacheKey]
                if (loopbackKeyPair == null) {
                    val newLoopbackKeyPair = TypeCache()

                    // The same putIfAbsent race rule as the inner map applies here to the
                    // per-class TypeCache, so one TypeCache survives per class.
                    val raceLoopbackKeyPair = modelCache.putIfAbsent(modelCacheKey, newLoopbackKeyPair)
                    if (raceLoopbackKeyPair != null) {
                        loopbackKeyPair = raceLoopbackKeyPair
                    } else {
                        loopbackKeyPair = newLoopbackKeyPair
                    }
                }
                val modelStore = loopbackKeyPair as TypeCache

                val typeList = ArrayList<Any>(types.collectionSizeOrDefault(10))
                for (kType in types) {
                    typeList.add(TypeKey(kType))
                }

                val entries = modelStore.entries as ConcurrentHashMap<Any, Any>
                var model = entries[typeList]
                if (model == null) {
                    val newModel = Outcome(
                        try {
                            (primary as Function2<DataKey, ArrayList<KType>, DataModel?>).invoke(key, types)
                        } catch (th: Throwable) {
                            X7_2.c(th)
                        }
                    )

                    model = entries.putIfAbsent(typeList, newModel)
                    if (model == null) {
                        model = newModel
                    }
                }
                (model as Outcome).value
            }
        }
    }

    /**
     * Uses the local M_2 implementation when the binder lives in-process, and otherwise wraps the
     * binder in the p proxy. It writes the interface token, the String in primary and the Bundle
     * in secondary, then reads a Bundle back from the reply parcel. A null reply becomes an
     * IOException. A true "booleanResult" yields null, and anything else throws an AuthException
     * carrying the reply's "Error" text, which may be null, and code 10.
     */
    @Throws(AuthException::class, RemoteException::class, IOException::class)
    override fun execute(binder: IBinder?): Any? {
        val authConstant = E_2.b
        val asInterface: M_2?
        if (binder == null) {
            asInterface = null
        } else {
            val queryLocalInterface =
                binder.queryLocalInterface("com.google.android.auth.IAuthManagerService")
            asInterface = if (queryLocalInterface is M_2) {
                queryLocalInterface
            } else {
                p(binder, "com.google.android.auth.IAuthManagerService", 4)
            }
        }
        val str = primary as String?
        val bundle = secondary as Bundle?

        val service = asInterface as p

        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(service.c)
        obtain.writeString(str)
        com.google.android.gms.internal.auth.d.b(obtain, bundle)
        val obtainAndWrite = service.n2(2, obtain)
        val bundle2: Bundle? =
            com.google.android.gms.internal.auth.d.a(obtainAndWrite, Bundle.CREATOR) as Bundle?
        obtainAndWrite.recycle()
        if (bundle2 == null) {
            AuthUtil.logger.w("Service call returned null.")
            throw IOException("Service unavailable.")
        } else {
            val string = bundle2.getString("Error")
            if (bundle2.getBoolean("booleanResult")) {
                return null
            } else {
                throw AuthException(string, 10)
            }
        }
    }

    // Appends to the tail of the linked queue and wakes waiting threads.
    @Synchronized
    fun enqueue(node: QueuedTask?) {
        // primary is the head and secondary the tail, and both are null or both are set. A head
        // without a tail breaks that rule and is rejected. notifyAll needs this object's monitor,
        // which @Synchronized holds for the whole method.
        val tail = secondary as QueuedTask?
        if (tail != null) {
            tail.next = node
            secondary = node
        } else if (primary as QueuedTask? != null) {
            throw IllegalStateException("Head present, but no tail")
        } else {
            secondary = node
            primary = node
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Returns null at once on an empty queue rather than waiting. When the last node is taken, the
     * tail is also cleared to keep the both-null invariant.
     */
    @Synchronized
    fun dequeue(): QueuedTask? {
        val head = primary as QueuedTask?
        if (head != null) {
            val next = head.next
            primary = next
            if (next == null) {
                secondary = null
            }
        }
        return head
    }

    // Publishes only the first reported error.
    fun publishError(error: Failure) {
        // compareAndSet makes the first-only rule hold across threads as well. Later errors are
        // dropped silently, and the flag is never reset, so each instance publishes at most once.
        if ((secondary as AtomicBoolean).compareAndSet(false, true)) {
            (primary as ErrorPublisher).invoke(error)
        }
    }

    /**
     * Wraps the throwable in a new Exception so the callback always receives an Exception. It
     * passes along whatever list primary holds at that moment.
     */
    override fun onFailure(e: Throwable?) {
        (secondary as MethodCallResult<ArrayList<Bundle>?>).onComplete(
            Exception(e),
            primary as ArrayList<Bundle>?
        )
    }

    /**
     * For each scheduled notification, appends to the list in primary a Bundle with "notification"
     * and "trigger" sub-bundles converted from the b and c fields. The list is changed in place,
     * so a second call adds to the first call's entries. An empty input completes with the list as
     * it was.
     */
    override fun onSuccess(any: Any?) {
        val arrayList = primary as ArrayList<Bundle>

        val iterable = any as List<ScheduledNotification>

        for (notification in iterable) {
            val bundle = Bundle()
            bundle.putBundle(
                "notification",
                NotificationBundles.a(notification.b));
            bundle.putBundle(
                "trigger",
                NotificationBundles.a(notification.c))
            arrayList.add(bundle)
        }
        (secondary as MethodCallResult<ArrayList<Bundle>?>).onComplete(null, arrayList)
    }

    // Builds a linear gradient across the given bounds from the configured direction and color stops.
    override fun getShader(width: Float, height: Float): Shader {

        val aBackground = primary as Direction

        // An Angle direction is used as given. A Keyword is turned into an angle from the box's
        // aspect ratio; for example, width 100 and height 100 give atan(1) = 45°, so ordinal 0
        // yields 45 and ordinal 3 yields 225.
        val angle: Double = when (aBackground) {
            is Angle -> {
                aBackground.angle
            }

            is Keyword -> {
                val direction = aBackground.keyword
                val widthValue = width.toDouble()
                val heightValue = height.toDouble()

                when (direction.ordinal) {
                    0 -> 90 - Math.atan(widthValue / heightValue).toDegree()
                    1 -> Math.atan(widthValue / heightValue).toDegree() + 90
                    2 -> Math.atan(widthValue / heightValue).toDegree() + 270
                    3 -> Math.atan(heightValue / widthValue).toDegree() + 180
                    else -> throw IllegalStateError(0)
                }
            }

            else -> {
                throw IllegalStateError(0);
            }
        }

        // Kotlin's % keeps the sign of the dividend, so -90 % 360 is -90, which is then shifted to
        // 270; 450 % 360 gives 90. The angle used from here on lies in [0, 360).
        val normalizedAngle = angle % 360
        val positiveAngle =
            if (normalizedAngle < 0) {
                val newAngle = normalizedAngle + 360
                newAngle
            } else {
                normalizedAngle
            }
        val (start, end) =
            positiveAngle.let {
                // Exact multiples of 90 get fixed endpoints because the general formula divides by
                // an infinite or zero slope there. 0 runs from the bottom edge up, 90 left to
                // right, 180 top to bottom and 270 right to left.
                if (it == 0.0) {
                    Pair(
                        floatArrayOf(
                            0f,
                            height
                        ), floatArrayOf(
                            0f,
                            0f
                        )
                    )
                } else if (it == 90.0) {
                    Pair(
                        floatArrayOf(
                            0f,
                            0f
                        ), floatArrayOf(
                            width,
                            0f
                        )
                    )
                } else if (it == 180.0) {
                    Pair(
                        floatArrayOf(
                            0f,
                            0f
                        ), floatArrayOf(
                            0f,
                            height
                        )
                    )
                } else if (it == 270.0) {
                    Pair(
                        floatArrayOf(
                            width,
                            0f
                        ), floatArrayOf(
                            0f,
                            0f
                        )
                    )
                } else {
                    // Works in a frame centred on the box with y pointing up. The gradient line
                    // passes through the centre, and its perpendicular passes through the corner
                    // the angle points toward. Where the two meet gives the end point, and its
                    // mirror through the centre gives the start. For example, width 200, height
                    // 100 and 45°: slope 1, perpendicular slope -1, corner (100, 50), constant
                    // 150, x = 75, y = 75, so end is (175, -25) and start is (25, 125).
                    val lineSlope = Math.tan((90 - it).toRadian).toFloat()
                    val perpendicularLineSlope = -1 / lineSlope
                    val perpendicularLineOffset = height / 2
                    val halfWidth = width / 2

                    val perpendicularLineIntersect = floatArrayOf(
                        when {
                            it < 90.0 -> width / 2
                            it < 180.0 -> width / 2
                            it < 270.0 -> -width / 2
                            else -> -width / 2
                        }, when {
                            it < 90.0 -> height / 2
                            it < 180.0 -> -height / 2
                            it < 270.0 -> -height / 2
                            else -> height / 2
                        }
                    )

                    val perpendicularLineConstant =
                        perpendicularLineIntersect[1] - perpendicularLineSlope * perpendicularLineIntersect[0]
                    val lineIntersectionX =
                        perpendicularLineConstant / (lineSlope - perpendicularLineSlope)
                    val lineIntersectionY = perpendicularLineSlope * lineIntersectionX + perpendicularLineConstant

                    val intersectionPoint = floatArrayOf(
                        halfWidth + lineIntersectionX,
                        perpendicularLineOffset - lineIntersectionY
                    )

                    val intersectionPoint2 = floatArrayOf(
                        halfWidth - lineIntersectionX,
                        perpendicularLineOffset + lineIntersectionY
                    )

                    Pair(intersectionPoint2, intersectionPoint)
                }
            }

        // Length of the gradient line in pixels; for 200 by 100 at 45° it is about 212.1. It is
        // passed with the stops to ColorStopUtils.getFixedColorStops, whose processed stops supply
        // the colors and positions.
        val unitsX = end[0] - start[0]
        val unitsY = end[1] - start[1]
        val unitLength =
            Math.sqrt((unitsX * unitsX + unitsY * unitsY).toDouble()).toFloat()

        val arrayList = ColorStopUtils.getFixedColorStops(secondary as List<ColorStop>, unitLength)
        val colors = IntArray(arrayList.size)
        val locations = FloatArray(arrayList.size)
        arrayList.forEachIndexed { i, o1 ->
            val stop = o1 as ProcessedColorStop
            val color = stop.color
            val location = stop.position
            // A stop missing a color or a position leaves 0 in both arrays at its index.
            if (color != null && location != null) {
                colors[i] = color
                locations[i] = location
            }
        }

        // CLAMP repeats the first and last colors beyond the start and end points.
        return LinearGradient(
            start[0],
            start[1],
            end[0],
            end[1],
            colors,
            locations,
            Shader.TileMode.CLAMP
        )
    }

    private fun Double.toDegree(): Double = Math.toDegrees(this)
    private val Double.toRadian: Double get() = Math.toRadians(this)


    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
     * carry a BottomSheetBehavior, so this constructor fails for a plain FrameLayout.
     */
    constructor(sheetView: FrameLayout) {
        variant = 7;
        primary = sheetView
        secondary = BottomSheetBehavior.from(sheetView)
    }

    /**
     * Only variant 10 prints the map held in primary; every other variant uses the default Object
     * string.
     */
    override fun toString(): String {
        when (variant) {
            10 -> {
                return (primary as Map<*, *>).toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Prefers the remembered or container-provided scroll view, then falls back to walking down
     * from owner. Returns null when neither finds one.
     */
    fun findScrollContainer(owner: ViewGroup): ViewGroup? {
        findScrollableOrCached()?.let { return it }
        findFirstScrollable(owner)?.let { return it }
        return null
    }

    /**
     * Clears the weak reference only when it points at this exact container. From API 33, refersTo
     * checks this without creating a strong reference; older versions compare by identity after
     * get(). The container must be a FrameLayout at runtime because of the cast.
     */
    fun releaseContainer(container: ContainerView) {
        val reference = primary as WeakReference<FrameLayout?>
        val refersTo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            reference.refersTo(container as FrameLayout)
        } else {
            val current: Any? = reference.get()
            current != null && current === container
        }
        if (refersTo) {
            (primary as WeakReference<*>).clear()
        }
    }

    companion object {
        @JvmStatic
        fun getInstantiationError(type: Class<*>): String? {
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator "
                    .plus("or a TypeAdapter for this type. Interface name: ")
                    .plus(type.name)
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration "
                    .plus("or register an InstanceCreator or a TypeAdapter for this type. Class name: ")
                    .plus(type.name)
                    .plus("\nSee ")
                    .plus("https://github.com/google/gson/blob/main/Troubleshooting.md#")
                    .plus("r8-abstract-class")
            }
            return null
        }
    }

    // Chooses how instances of the requested type are created.
    fun createTypeAdapter(a: TypeDescriptor, useFallback: Boolean): Factory {
        // Checks in a fixed order, returning the first match: the primary map by exact type and
        // then by raw type, where any entry throws ClassCastException; enum sets and maps; the
        // filters in secondary; a no-arg constructor; default collection or map classes; then
        // errors or the fallback.
        val type = a.type
        val rawType = a.rawType

        val mapParams = primary as Map<Any?, *>
        if (mapParams[type] != null) {
            throw ClassCastException()
        }
        if (mapParams[rawType] != null) {
            throw ClassCastException()
        }

        // Any EnumSet subclass is accepted, while EnumMap must match exactly.
        if (EnumSet::class.java.isAssignableFrom(rawType)) {
            return EnumCollectionCreator(type, 0)
        } else if (rawType == EnumMap::class.java) {
            return EnumCollectionCreator(type, 1)
        }

        TypeUtil.checkFilters(secondary as List<*>)

        var reflect: Factory? = null
        // Abstract classes skip constructor lookup. getDeclaredConstructor() finds only a no-arg
        // constructor, of any visibility, and its absence just means this step yields nothing.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val c: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (c != null) {
                val accessor = ReflectionUtil.accessor
                // A failure to make the constructor accessible is turned into an ErrorCreator
                // carrying the message instead of propagating from this method.
                val error: String? = try {
                    c.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" +
                        ReflectionUtil.describeConstructor(c) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.message + ReflectionUtil.exceptionSuffix(e)
                }
                reflect = if (error != null) ErrorCreator(error, 4, false) else com.mbridge.msdk.config.component.base.TaskDispatcher(c, 28)
            }
        }

        if (reflect != null) {
            return reflect
        }

        var collTA: ViewManagerFactory? = null
        when {
            // Picks the first concrete class, in the listed order, that can stand in for the
            // requested type. For example, List or Collection matches ArrayList, Set matches
            // LinkedHashSet, SortedSet matches TreeSet and Queue matches ArrayDeque.
            Collection::class.java.isAssignableFrom(rawType) -> {
                if (rawType.isAssignableFrom(ArrayList::class.java)) {
                    collTA = ViewManagerFactory(8)
                } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                    collTA = ViewManagerFactory(11)
                } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                    collTA = ViewManagerFactory(12)
                } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                    collTA = ViewManagerFactory(13)
                }
            }

            Map::class.java.isAssignableFrom(rawType) -> {
                var isCopyOnWriteArrayMapWithStringKey = false
                // Map<String, Int> or a raw Map takes the LinkedTreeMap branch. Map<Int, String>
                // falls through to LinkedHashMap. SortedMap, ConcurrentMap and
                // ConcurrentNavigableMap reach TreeMap, ConcurrentHashMap and
                // ConcurrentSkipListMap respectively, since LinkedTreeMap implements none of them.
                if (rawType.isAssignableFrom(LinkedTreeMap::class.java)) {
                    isCopyOnWriteArrayMapWithStringKey = true
                    if (type is ParameterizedType) {
                        val args = type.actualTypeArguments
                        // The LinkedTreeMap default applies only when the key type is String or
                        // the type carries no type arguments.
                        if (args.isEmpty() || TypeUtil.rawType(args[0]) != String::class.java) {
                            isCopyOnWriteArrayMapWithStringKey = false
                        }
                    }
                    if (isCopyOnWriteArrayMapWithStringKey) {
                        collTA = ViewManagerFactory(14)
                    }
                }
                if (!isCopyOnWriteArrayMapWithStringKey) {
                    if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                        collTA = ViewManagerFactory(15)
                    } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                        collTA = ViewManagerFactory(16)
                    } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                        collTA = ViewManagerFactory(9)
                    } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                        collTA = ViewManagerFactory(10)
                    }
                }
            }
        }

        if (collTA != null) {
            return collTA
        }

        // Interface and abstract types always get their specific error message. Other types get a
        // generic error unless useFallback is set, in which case rawType goes to the fallback
        // creator.
        val exception = getInstantiationError(rawType)
        return if (exception != null) {
            ErrorCreator(exception, 4, false)
        } else if (!useFallback) {
            val error = "Unable to create instance of " + rawType +
                "; Register an InstanceCreator or a TypeAdapter for this type."
            ErrorCreator(error, 4, false)
        } else {
            com.mbridge.msdk.config.component.base.TaskDispatcher(rawType, 29)
        }
    }

    private fun findScrollableOrCached(): ViewGroup? {
        // Either weak reference may have been cleared by the garbage collector, in which case its
        // step returns nothing.
        val cached = (secondary as WeakReference<ViewGroup?>).get()
        if (cached != null) return cached
        val byMetrics = (primary as WeakReference<ContainerView?>).get()?.findScrollView()
        if (byMetrics != null) return byMetrics
        return null
    }

    /**
     * Follows only the first child at each level and never checks siblings. For example, owner →
     * LinearLayout → [Header, ScrollView] stops at Header, a leaf, and returns null. A ScrollView
     * or NestedScrollView found on that chain is returned.
     */
    private fun findFirstScrollable(start: ViewGroup): ViewGroup? {
        var view: View? = start
        while (view != null) {
            if (view is ScrollView || view is NestedScrollView) return view as ViewGroup
            val group = view as? ViewGroup
            if (group != null && group.childCount != 0) {
                view = group.getChildAt(0)
            } else break
        }
        return null
    }

    /**
     * Stores the slots as given, so the caller must supply the types that the methods for this
     * kind will cast them to.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        variant = kind
        primary = first
        secondary = second
    }

    constructor(bridge: MessageBridge?, id: Any) {

        // The id stored in primary is echoed as the "id" of every response sent by
        // respondWithError and respondWithResult.
        variant = 5
        secondary = bridge
        primary = id
    }

    constructor(name: String?, component: Component?, options: Options?) {
        variant = 20
        secondary = name
        primary = component
    }

    /**
     * Kind 13 gets a plain object and an empty LinkedHashSet, and kind 19 two empty lists. Every
     * other kind gets the two empty weak references that findScrollContainer and releaseContainer
     * expect.
     */
    constructor(kind: Int) {
        variant = kind

        when (kind) {
            13 -> {
                primary = Any();
                secondary = LinkedHashSet<Any>();
            }

            19 -> {
                primary = ArrayList<Any>();
                secondary = ArrayList<Any>();
            }

            else -> {
                primary = WeakReference<ContainerView>(null);
                secondary = WeakReference<ViewGroup>(null);
            }
        }
    }

    /**
     * getShader reads colorStops as a List of ColorStop, so its elements must have that type.
     */
    constructor(direction: Direction, colorStops: ArrayList<*>) {
        variant = 16
        primary = direction
        secondary = colorStops
    }

    /**
     * Kind 3 gets a ConcurrentHashMap and any other kind a ClassCache. resolveValue uses the
     * ClassCache only for variant 1, so only kinds 1 and 3 match it.
     */
    constructor(compute: Function1<*, *>, kind: Int) {
        variant = kind
        when (kind) {
            3 -> {
                primary = compute;
                secondary = ConcurrentHashMap<Any, Any>();
            }

            else -> {
                primary = compute;
                secondary = ClassCache();
            }
        }
    }


    /**
     * Kind 4 gets a ConcurrentHashMap and any other kind a ClassCache. resolveWithTypes uses the
     * ClassCache only for variant 2, so only kinds 2 and 4 match it.
     */
    constructor(kind: Int, compute: Function2<*, *, *>) {
        variant = kind
        when (kind) {
            4 -> {
                primary = compute;
                secondary = ConcurrentHashMap<Any, Any>();
            }

            else -> {
                primary = compute;
                secondary = ClassCache();
            }
        }

    }

    constructor(module: AppleAuthenticationAndroidModule?, promise: Promise?) {
        variant = 14
        secondary = module;
        primary = promise;
    }

    /**
     * Only secondary is set; primary stays null.
     */
    constructor(legacyActivity: com.facebook.applinks.b_2?) {
        variant = 6
        secondary = legacyActivity
    }

    constructor(publish: ErrorPublisher) {
        variant = 12
        primary = publish
        // The flag starts false, so the first publishError call wins the compareAndSet.
        secondary = AtomicBoolean(false)
    }

    /**
     * Fixed at construction. Among the methods here, only resolveValue, resolveWithTypes and
     * toString branch on it.
     */
    val variant: Int;
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
}
