// React Native's debug server exception is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util4

import android.app.UiModeManager
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.autofill.PathSegment
import com.facebook.appevents.codeless.internal.ViewHierarchy
import app.billing.AppOwnership
import app.billing.BillingFlow
import app.billing.BillingOptions
import app.billing.BillingPresentation
import app.billing.BillingProgram
import app.billing.BillingSelection
import app.billing.ProgramRequest
import app.billing.VerdictStatus
import app.billing.VerificationException
import app.billing.VerificationResult
import serial.ValueEncoder as Encoder
import app.events.EventAdapter
import app.events.FlingAdapter
import app.events.HandlerAdapter
import app.events.HoverAdapter
import app.events.LongPressAdapter
import app.events.PanAdapter
import app.events.PinchAdapter
import app.events.SimpleHandlerAdapter
import app.parcel.ViewMatch
import serializers.ValueSerializer as DataModel
import com.facebook.react.common.DebugServerException
import units.MathUtils
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager as IntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import com.google.android.play.core.integrity.ay as TaskStep
import com.google.android.play.core.integrity.bs as TokenProvider
import com.google.android.play.integrity.internal.`as` as OptOutVerdict
import com.google.android.play.integrity.internal.ae as ServiceConnector
import com.google.android.play.integrity.internal.s as IntegrityLog
import com.google.android.play.integrity.internal.t as WarmUpCallback
import com.google.android.gms.tasks.SuccessContinuation
import app.util.HiddenMembers
import app.wrapper.MultiTypeHolder
import app.wrapper.SingletonHolder
import com.facebook.internal.Utility
import com.google.android.play.integrity.internal.bd as Factory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.soloader.SoLoader
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Turns an integer handler kind into a gesture handler adapter, the matching handler class and the
 * matching config step, and its companion holds separate static helpers. An instance fixes
 * handlerType once, and createHandler, getHandlerClass and applyConfig each switch on it, so one
 * number must pick matching cases in all three. applyConfig reads an optional-key ReadableMap,
 * always running applyCommonConfig before any type-specific fields and converting dp distances to
 * pixels with MathUtils.dpToPx. In the companion, verifyAppOwnership validates its inputs, then
 * runs requestIntegrityToken under a timeout; that method builds Play Integrity requests through
 * HiddenMembers and waits on Google Tasks through awaitTask. The rest match views along a
 * PathSegment path, resolve a billing selection, and cover serialization, float, byte, path and
 * native-library helpers.
 */
class HandlerUtils (@JvmField val handlerType: Int){
    /**
     * The handler is cast to the type that handlerType selects, so a handler of another type
     * throws ClassCastException. Kinds 6 and 7 both yield a PinchAdapter, one over a
     * RotationHandler and one over a PinchHandler. Any value outside 0–7, such as 8 or -1, is
     * treated as a TapHandler.
     */
    fun createHandler(handler: ProcessEntry): HandlerAdapter {
        return when (handlerType) {
            0 -> SimpleHandlerAdapter((handler as ViewAnimationHelper))
            1 -> HoverAdapter((handler as HoverHandler))
            2 -> LongPressAdapter((handler as LongPressHandler))
            3 -> FlingAdapter((handler as FlingHandler))
            4 -> EventAdapter((handler as EventHandler))
            5 -> PanAdapter((handler as PanHandler))
            6 -> PinchAdapter((handler as RotationHandler))
            7 -> PinchAdapter((handler as PinchHandler))
            else -> SimpleHandlerAdapter((handler as TapHandler))
        }
    }

    /**
     * Returns the same class that createHandler casts to for this handlerType, so the two switches
     * must change together.
     */
    fun getHandlerClass(): Class<*> {
        return when (handlerType) {
            0 -> ViewAnimationHelper::class.java
            1 -> HoverHandler::class.java
            2 -> LongPressHandler::class.java
            3 -> FlingHandler::class.java
            4 -> EventHandler::class.java
            5 -> PanHandler::class.java
            6 -> RotationHandler::class.java
            7 -> PinchHandler::class.java
            else -> TapHandler::class.java
        }
    }

    /**
     * Kinds 1, 3, 6 and 7 get only the common keys. Tap keys are read only when handlerType is
     * exactly 8; other values outside 0–8, which createHandler treats as tap handlers, also get
     * only the common keys.
     */
    fun applyConfig(
        handler: ProcessEntry,
        config: ReadableMap
    ) {
        when (handlerType) {
            0 -> applyViewAnimationConfig((handler as ViewAnimationHelper), config)
            2 -> applyLongPressConfig((handler as LongPressHandler), config)
            4 -> applyEventConfig((handler as EventHandler), config)
            5 -> applyPanConfig((handler as PanHandler), config)
            8 -> applyTapConfig((handler as TapHandler), config)
            else -> applyCommonConfig(handler, config)
        }
    }

    /**
     * Each key is optional, and an absent key leaves that handler property as it was. The
     * type-specific appliers call this first, so their own keys are applied after these.
     */
    fun applyCommonConfig(
        handler: ProcessEntry,
        config: ReadableMap
    ) {
        if (config.hasKey("shouldCancelWhenOutside")) {
            handler.setShouldCancelWhenOutside(config.getBoolean("shouldCancelWhenOutside"))
        }

        if (config.hasKey("enabled")) {
            val enabled = config.getBoolean("enabled")
            val view = handler.view
            // This compares against the old isEnabled, so it must run before the assignment below.
            // The runnable is queued only when the handler has a view and the flag actually
            // changes.
            if (view != null && handler.isEnabled != enabled) {
                UiThreadUtil.runOnUiThread(HandlerRunnable(0, handler))
            }
            handler.isEnabled = enabled
        }

        if (config.hasKey("hitSlop")) {
            // A plain number gives the same pixel inset on all four sides, and width and height
            // are left NaN. For example, hitSlop 10 passes dpToPx(10) four times.
            if (config.getType("hitSlop") == ReadableType.Number) {
                val hitSlop = MathUtils.dpToPx(config.getDouble("hitSlop").toFloat())
                handler.setHitSlop(hitSlop, hitSlop, hitSlop, hitSlop, Float.Companion.NaN, Float.Companion.NaN)
            } else {
                // In the object form, left and right fall back to horizontal, top and bottom fall
                // back to vertical, and anything still missing is NaN. For example, {horizontal:
                // 5, left: 8} gives left dpToPx(8), right dpToPx(5) and NaN for the top and
                // bottom. The !! throws if the map cannot be read.
                val hitSlop = config.getMap("hitSlop")
                val horizontalPad =
                    if (hitSlop!!.hasKey("horizontal")) MathUtils.dpToPx(hitSlop.getDouble("horizontal").toFloat()) else Float.Companion.NaN
                val verticalPad = if (hitSlop.hasKey("vertical")) MathUtils.dpToPx(hitSlop.getDouble("vertical").toFloat()) else Float.Companion.NaN
                val leftPad = if (hitSlop.hasKey("left")) MathUtils.dpToPx(hitSlop.getDouble("left").toFloat()) else horizontalPad
                val topPad = if (hitSlop.hasKey("top")) MathUtils.dpToPx(hitSlop.getDouble("top").toFloat()) else verticalPad
                val rightPad =
                    if (hitSlop.hasKey("right")) MathUtils.dpToPx(hitSlop.getDouble("right").toFloat()) else horizontalPad
                val bottomPad =
                    if (hitSlop.hasKey("bottom")) MathUtils.dpToPx(hitSlop.getDouble("bottom").toFloat()) else verticalPad
                val width =
                    if (hitSlop.hasKey("width")) MathUtils.dpToPx(hitSlop.getDouble("width").toFloat()) else Float.Companion.NaN
                val height =
                    if (hitSlop.hasKey("height")) MathUtils.dpToPx(hitSlop.getDouble("height").toFloat()) else Float.Companion.NaN
                handler.setHitSlop(leftPad, topPad, rightPad, bottomPad, width, height)
            }
        }

        if (config.hasKey("needsPointerData")) {
            handler.setNeedsPointerData(config.getBoolean("needsPointerData"))
        }

        if (config.hasKey("dispatchesAnimatedEvents")) {
            handler.setDispatchesAnimatedEvents(config.getBoolean("dispatchesAnimatedEvents"))
        }

        if (config.hasKey("dispatchesReanimatedEvents")) {
            handler.setDispatchesReanimatedEvents(config.getBoolean("dispatchesReanimatedEvents"))
        }

        if (config.hasKey("manualActivation")) {
            handler.setManualActivation(config.getBoolean("manualActivation"))
        }

        if (config.hasKey("mouseButton")) {
            handler.setMouseButton(config.getInt("mouseButton"))
        }

        if (config.hasKey("testID")) {
            handler.setTestID(config.getString("testID"))
        }

        if (config.hasKey("cancelsJSResponder")) {
            // The JS key cancelsJSResponder is stored through setCancelsTouchesInView.
            handler.setCancelsTouchesInView(config.getBoolean("cancelsJSResponder"))
        }
    }

    /**
     * Counts and millisecond limits are stored as raw ints. Only the distance limits maxDeltaX,
     * maxDeltaY and maxDist go through dpToPx.
     */
    private fun applyTapConfig(handler: TapHandler, config: ReadableMap) {
        applyCommonConfig(handler, config)
        if (config.hasKey("numberOfTaps")) handler.maxNumberOfTaps = config.getInt("numberOfTaps")
        if (config.hasKey("maxDurationMs")) handler.maxDurationMs = config.getInt("maxDurationMs")
        if (config.hasKey("maxDelayMs")) handler.maxDelayMs = config.getInt("maxDelayMs")
        if (config.hasKey("maxDeltaX")) handler.maxDeltaX = MathUtils.dpToPx(config.getDouble("maxDeltaX").toFloat())
        if (config.hasKey("maxDeltaY")) handler.maxDeltaY = MathUtils.dpToPx(config.getDouble("maxDeltaY").toFloat())
        if (config.hasKey("maxDist")) handler.maxDist = MathUtils.dpToPx(config.getDouble("maxDist").toFloat())
        if (config.hasKey("minPointers")) handler.minNumberOfPointers = config.getInt("minPointers")
    }

    /**
     * The duration stays in milliseconds as given, and maxDist is converted from dp to pixels.
     */
    private fun applyLongPressConfig(
        handler: LongPressHandler,
        config: ReadableMap
    ) {
        applyCommonConfig(handler, config)
        if (config.hasKey("minDurationMs")) handler.minDurationMs = config.getInt("minDurationMs")
        if (config.hasKey("maxDist")) handler.setMaxDist(MathUtils.dpToPx(config.getDouble("maxDist").toFloat()))
        if (config.hasKey("numberOfPointers")) handler.setNumberOfPointers(config.getInt("numberOfPointers"))
    }

    /**
     * numberOfPointers and direction are copied as plain ints with no range check.
     */
    private fun applyViewAnimationConfig(
        handler: ViewAnimationHelper,
        config: ReadableMap
    ) {
        applyCommonConfig(handler, config)
        if (config.hasKey("numberOfPointers")) handler.numberOfPointers = config.getInt("numberOfPointers")
        if (config.hasKey("direction")) handler.direction = config.getInt("direction")
    }

    /**
     * All three keys are booleans passed straight to the handler's setters after the common keys.
     */
    private fun applyEventConfig(
        handler: EventHandler,
        config: ReadableMap
    ) {
        applyCommonConfig(handler, config)
        if (config.hasKey("shouldActivateOnStart")) handler.setShouldActivateOnStart(config.getBoolean("shouldActivateOnStart"))
        if (config.hasKey("disallowInterruption")) handler.setDisallowInterruption(config.getBoolean("disallowInterruption"))
        if (config.hasKey("yieldsToContinuousGestures")) handler.setYieldsToContinuousGestures(config.getBoolean("yieldsToContinuousGestures"))
    }

    private fun applyPanConfig(
        handler: PanHandler,
        config: ReadableMap
    ) {
        applyCommonConfig(handler, config)
        // This becomes true when any offset or velocity key is present, and it decides the minDist
        // default below.
        var hasCustomActivationCriteria = false

        // Check for active offsets and velocities (used to detect if we have custom activation criteria)
        if (config.hasKey("activeOffsetXStart")) {
            handler.activeOffsetXStart = MathUtils.dpToPx(config.getDouble("activeOffsetXStart").toFloat())
            hasCustomActivationCriteria = true
        }
        if (config.hasKey("activeOffsetXEnd")) {
            handler.activeOffsetXEnd = MathUtils.dpToPx(config.getDouble("activeOffsetXEnd").toFloat())
            hasCustomActivationCriteria = true
        }
        if (config.hasKey("failOffsetXStart")) {
            handler.failOffsetXStart = MathUtils.dpToPx(config.getDouble("failOffsetXStart").toFloat())
            hasCustomActivationCriteria = true
        }
        if (config.hasKey("failOffsetXEnd")) {
            handler.failOffsetXEnd = MathUtils.dpToPx(config.getDouble("failOffsetXEnd").toFloat())
            hasCustomActivationCriteria = true
        }
        if (config.hasKey("activeOffsetYStart")) {
            handler.activeOffsetYStart = MathUtils.dpToPx(config.getDouble("activeOffsetYStart").toFloat())
            hasCustomActivationCriteria = true
        }
        if (config.hasKey("activeOffsetYEnd")) {
            handler.activeOffsetYEnd = MathUtils.dpToPx(config.getDouble("activeOffsetYEnd").toFloat())
            hasCustomActivationCriteria = true
        }
        if (config.hasKey("failOffsetYStart")) {
            handler.failOffsetYStart = MathUtils.dpToPx(config.getDouble("failOffsetYStart").toFloat())
            hasCustomActivationCriteria = true
        }
        if (config.hasKey("failOffsetYEnd")) {
            handler.failOffsetYEnd = MathUtils.dpToPx(config.getDouble("failOffsetYEnd").toFloat())
            hasCustomActivationCriteria = true
        }
        if (config.hasKey("minVelocity")) {
            handler.minVelocity = MathUtils.dpToPx(config.getDouble("minVelocity").toFloat())
            hasCustomActivationCriteria = true
        }
        if (config.hasKey("minVelocityX")) {
            handler.minVelocityX = MathUtils.dpToPx(config.getDouble("minVelocityX").toFloat())
            hasCustomActivationCriteria = true
        }
        if (config.hasKey("minVelocityY")) {
            handler.minVelocityY = MathUtils.dpToPx(config.getDouble("minVelocityY").toFloat())
            hasCustomActivationCriteria = true
        }
        // An explicit minDist always wins. Otherwise, if any offset or velocity was given, minDist
        // becomes Float.MAX_VALUE, a threshold that no finite distance reaches. With neither,
        // minDist keeps its current value.
        if (config.hasKey("minDist")) {
            handler.minDist = MathUtils.dpToPx(config.getDouble("minDist").toFloat())
        } else if (hasCustomActivationCriteria) {
            handler.minDist = Float.Companion.MAX_VALUE
        }

        // PanHandler specific
        if (config.hasKey("minPointers")) handler.minPointers = config.getInt("minPointers")
        if (config.hasKey("maxPointers")) handler.maxPointers = config.getInt("maxPointers")
        // avgTouches maps to isAverageTouches, and activateAfterLongPress is stored as an int with
        // no unit conversion.
        if (config.hasKey("avgTouches")) handler.isAverageTouches = config.getBoolean("avgTouches")
        if (config.hasKey("activateAfterLongPress")) handler.activateAfterLongPress =
            config.getInt("activateAfterLongPress")
    }

    companion object {
        @JvmField
        var uiModeManager: UiModeManager? = null

        /**
         * Works in two phases: a warm-up that yields a TokenProvider, then a token request that
         * uses fields read from it. Failures from either phase surface as exceptions from
         * awaitTask.
         */
        @JvmStatic
        suspend fun requestIntegrityToken(
            context: ReactApplicationContext,
            cloudProjectNumber: Long,
            requestHash: String
        ): String {
            val appContext = context.applicationContext
            // Creates the shared MultiTypeHolder at most once while holding the SingletonHolder
            // class lock, so concurrent callers see the same instance. It prefers the application
            // context's own application context and falls back to appContext.
            val holder = synchronized(SingletonHolder::class.java) {
                if (SingletonHolder.instance == null) {
                    SingletonHolder.instance = MultiTypeHolder(appContext.applicationContext ?: appContext)
                }
                SingletonHolder.instance
            }
            val manager = (holder!!.target as Factory).a() as IntegrityManager

            // Both required request properties are always set at this point
            val setProperties = 2 or 1
            // Bit 1 stands for cloudProjectNumber and bit 2 for webViewRequestMode. With both set
            // the value is 3, so this branch is skipped.
            if (setProperties != 3) {
                val missing = StringBuilder()
                if ((setProperties and 1) == 0) {
                    missing.append(" cloudProjectNumber")
                }
                if ((setProperties and 2) == 0) {
                    missing.append(" webViewRequestMode")
                }
                throw IllegalStateException("Missing required properties:" + missing.toString())
            }
            // The prepare request carries cloudProjectNumber together with the literal 0 and null
            // arguments, and it is later handed to the TaskStep that follows the warm-up.
            val prepareRequest = HiddenMembers.construct(HiddenMembers.type("com.google.android.play.core.integrity.e"), cloudProjectNumber, 0, null) as PrepareIntegrityTokenRequest

            // TextUtils.isEmpty(null) is true, so this condition is false and the warm-up branch
            // below is the one that runs.
            val prepareTask: Task<TokenProvider> = if (!TextUtils.isEmpty(null)) {
                try {
                    Tasks.forResult(HiddenMembers.construct(TokenProvider::class.java, HiddenMembers.get(HiddenMembers.type("com.google.android.play.core.integrity.az"), manager, "b"), cloudProjectNumber, java.lang.Long.parseLong(null), 0))
                } catch (e: NumberFormatException) {
                    Tasks.forException(e)
                }
            } else {
                val warmUpService = HiddenMembers.get(HiddenMembers.type("com.google.android.play.core.integrity.az"), manager, "a")
                (HiddenMembers.get(IntegrityService, warmUpService, "b") as IntegrityLog).d("warmUpIntegrityToken(%s)", *arrayOf<Any>(cloudProjectNumber))
                // A single TaskCompletionSource is passed twice to both constructors below. Its
                // task completes when the posted Runnable finishes the warm-up callback.
                val warmUpSource = TaskCompletionSource<Any>()
                val warmUp = HiddenMembers.construct(HiddenMembers.type("com.google.android.play.core.integrity.bf"), warmUpService, warmUpSource, 0, cloudProjectNumber, warmUpSource) as WarmUpCallback
                val warmUpExecutor = HiddenMembers.get(IntegrityService, warmUpService, "a") as ServiceConnector
                warmUpExecutor.c().post(HiddenMembers.construct(HiddenMembers.type("com.google.android.play.integrity.internal.w"), warmUpExecutor, warmUpSource, warmUpSource, warmUp) as Runnable)
                // onSuccessTask runs the TaskStep built from the manager and prepareRequest only
                // after the warm-up succeeds. A warm-up failure skips it and fails prepareTask.
                warmUpSource.task.onSuccessTask(HiddenMembers.construct(TaskStep::class.java, manager, prepareRequest) as SuccessContinuation<Any, TokenProvider>)
            }
            // Suspends until the warm-up and prepare chain completes, and returns the
            // TokenProvider whose hidden fields feed the request below.
            val warmUpResponse = awaitTask(prepareTask)

            // StandardIntegrityTokenRequest needs a non-null opt-out verdict; without one this throws before any
            // request is posted.
            val verdictOptOut = OptOutVerdict.h() ?: throw NullPointerException("Null verdictOptOut")
            val integrityTokenRequest = HiddenMembers.construct(HiddenMembers.type("com.google.android.play.core.integrity.h"), requestHash, verdictOptOut, null) as StandardIntegrityTokenRequest
            // Three hidden fields of warmUpResponse supply the session id, the service object and
            // one more constructor argument. The session id is also logged.
            val sessionId = HiddenMembers.get(TokenProvider::class.java, warmUpResponse, "c") as Long
            val service = HiddenMembers.get(HiddenMembers.type("com.google.android.play.core.integrity.bt"), HiddenMembers.get(TokenProvider::class.java, warmUpResponse, "a"), "a")
            (HiddenMembers.get(IntegrityService, service, "b") as IntegrityLog).d("requestExpressIntegrityToken(%s)", *arrayOf<Any>(sessionId))
            // The token request is posted in the same way as the warm-up: a callback built around
            // requestSource, wrapped in a Runnable and given to the connector.
            val requestSource = TaskCompletionSource<StandardIntegrityToken>()
            val requestCall = HiddenMembers.construct(HiddenMembers.type("com.google.android.play.core.integrity.bg"),
                service, requestSource, 0, integrityTokenRequest,
                HiddenMembers.get(TokenProvider::class.java, warmUpResponse, "b"), sessionId, requestSource
            ) as WarmUpCallback
            val executor = HiddenMembers.get(IntegrityService, service, "a") as ServiceConnector
            executor.c().post(HiddenMembers.construct(HiddenMembers.type("com.google.android.play.integrity.internal.w"), executor, requestSource, requestSource, requestCall) as Runnable)
            val requestTask = requestSource.task
            // Any failure of the request task is rethrown here as its exception, so the caller
            // sees it unchanged.
            val result = awaitTask(requestTask)
            val token = result.token()
            return token
        }

        /**
         * Bridges a Google Task to a coroutine. Success resumes with the result, failure resumes
         * with the task's exception, and cancellation of the task cancels the coroutine.
         * Cancelling the coroutine does not cancel the Task, and listeners added without an
         * executor run on the main thread.
         */
        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T {
            return suspendCancellableCoroutine { continuation ->
                task.addOnSuccessListener { result ->
                    continuation.resume(result)
                }
                task.addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
                task.addOnCanceledListener {
                    continuation.cancel()
                }
            }
        }

        @JvmStatic
        fun encodeNullable(encoder: Encoder, serializer: DataModel, value: Any?) {
            // With a nullable descriptor, the serializer writes the value itself, null included.
            // With a non-nullable one, null is written via encodeNull and any other value is
            // passed to the serializer.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
            } else if (value == null) {
                encoder.encodeNull()
            } else {
                encoder.encodeSerializableValue(serializer, value)
            }
        }

        /**
         * asList wraps the array without copying, so later writes to the array show through the
         * returned list.
         */
        @JvmStatic
        fun <T : Enum<T>> enumEntries(entries: Array<T>): List<T> {
            return entries.asList()
        }


        /**
         * Recursive matcher where index is the current position in path, siblingIndex is the
         * view's position among its parent's visible children, and mapKey is the path string built
         * so far. For example, mapKey "root.0" with siblingIndex 2 gives "root.0.2". It returns
         * every matched view with its path string, or an empty list when view is null.
         */
        @JvmStatic
        fun findViewsByPath(
            view: View?,
            path: List<PathSegment>,
            index: Int,
            siblingIndex: Int,
            mapKey: String
        ): ArrayList<ViewMatch> {

            val currentPath = mapKey + "." + siblingIndex
            val matches = ArrayList<ViewMatch>()

            if (view == null) {
                return matches
            }


            // Past the end of the path every view matches, and so do its descendants
            if (index >= path.size) {
                matches.add(ViewMatch(view, currentPath))
            } else {
                val currentSegment = path[index]

                // A ".." segment moves up to the parent and tries the next segment on each of the
                // parent's visible children, this view included. It returns without searching this
                // view's own children, and it finds nothing when the parent is not a ViewGroup.
                if (currentSegment.className == ".."){
                    val parent = view.parent
                    if(parent is ViewGroup) {
                        val siblingChildren = parent.visibleChildren()
                        siblingChildren.forEachIndexed{sibIndex, child->
                            matches.addAll(findViewsByPath(child, path, index + 1, sibIndex, currentPath))
                        }
                    }
                    return matches
                }
                // A "." segment accepts this view as it is and stops. Neither its children nor any
                // later segments are examined.
                if (currentSegment.className == "."){
                    matches.add(ViewMatch(view, currentPath))
                    return matches
                }
                // Check if this segment matches the current view
                if (currentSegment.index == -1 || siblingIndex == currentSegment.index) {
                    val classMatches = view.javaClass.canonicalName == currentSegment.className
                    // The pattern matches any class name that contains "android." anywhere, such
                    // as "android.widget.TextView" or even "com.xandroid.Foo". For such names only
                    // the part after the last dot, here "TextView", must equal the view's simple
                    // name.
                    val aString = ".*" + "android" + "\\..*"
                    if (!classMatches) {

                        val androidPattern = Regex(aString)
                        if (androidPattern.matches(currentSegment.className)) {
                            // For android classes only the simple class name has to match
                            val classNameParts =
                                currentSegment.className.split(".")
                            if (classNameParts.isEmpty()) {
                                return matches
                            }
                            val className = classNameParts[classNameParts.size - 1]
                            if (view.javaClass.simpleName != className) {
                                return matches
                            }
                        } else {
                            return matches
                        }
                    }

                    // Check ID if specified
                    if (currentSegment.matchBitmask and 0x01 > 0) {
                        if (currentSegment.id != view.id) {
                            return matches
                        }
                    }

                    // Check text if specified
                    if (currentSegment.matchBitmask and 0x02 > 0) {
                        // The segment text may equal either the view's text or the SHA-256 hash of
                        // that text. The same rule applies to the next three checks.
                        val text = ViewHierarchy.getTextOfView(view)
                        val textHash =
                            Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(text), "")

                        // Each checked field accepts either the raw value or that value passed
                        // hashed with SHA-256 (empty when there is nothing to hash).
                        val textMatches = currentSegment.text == text || currentSegment.text == textHash
                        if (!textMatches) {
                            return matches
                        }
                    }

                    // Check contentDescription if specified
                    if (currentSegment.matchBitmask and 0x08 > 0) {
                        val contentDescription =
                            if ((view.contentDescription == null)) "" else view.contentDescription
                                .toString()
                        val contentDescriptionHash =
                            Utility.coerceValueIfNullOrEmpty(
                                Utility.sha256hash(contentDescription), ""
                            )
                        val contentDescriptionMatches =
                            currentSegment.contentDescription == contentDescription || currentSegment.contentDescription == contentDescriptionHash
                        if (!contentDescriptionMatches) {
                            return matches
                        }
                    }

                    // Check url if specified
                    if (currentSegment.matchBitmask and 0x10 > 0) {
                        val url = ViewHierarchy.getHintOfView(view)
                        val urlHash =
                            Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(url), "")
                        val urlMatches = currentSegment.url == url || currentSegment.url == urlHash
                        if (!urlMatches) {
                            return matches
                        }
                    }

                    // Check tag if specified
                    if (currentSegment.matchBitmask and 0x04 > 0) {
                        // A null tag is compared as the empty string, and any other tag is
                        // compared through its toString.
                        val tag = (if (view.tag == null) "" else view.tag.toString())
                        val tagHash = Utility.coerceValueIfNullOrEmpty(
                            Utility.sha256hash(tag), ""
                        )
                        val tagMatches = currentSegment.tag == tag || currentSegment.tag == tagHash
                        if (!tagMatches) {
                            return matches
                        }
                    }

                    // If we've matched all segments and reached the end of the path, add the view
                    if (index == (path.size - 1)) {
                        matches.add(ViewMatch(view, currentPath))
                    }
                } else {
                    return matches
                }
            }

            // If this view is a ViewGroup, check its children
            if (view is ViewGroup) {
                val children = view.visibleChildren()
                for (idx in children.indices) {
                    val child = children[idx]
                    matches.addAll(
                        findViewsByPath(
                            child, path, index + 1, idx, currentPath
                        )
                    )
                }
            }

            return matches
        }

        @JvmStatic
        fun ViewGroup.visibleChildren(): ArrayList<View> {
            val children = ArrayList<View>()
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    children.add(child)
                }
            }
            return children
        }


        @JvmStatic
        fun floatsEqual(f1: Float, f2: Float): Boolean {
            if (f1.isNaN() || f2.isNaN()) {
                return f1.isNaN() && f2.isNaN()
            }
            return (abs(f2 - f1) < 0.00001f)
        }


        @JvmStatic
        fun createIntegrityError(
            url: String,
            reason: String,
            extra: String,
            originalError: Exception?
        ): DebugServerException {
            val uri = Uri.parse(url)
            val port = uri.port
            val instructions =
                    "\n\nTry the following to fix the issue:\n" +
                    "\u2022 Ensure that Metro is running\n" +
                    "\u2022 Ensure that your device/emulator is connected to your machine and has USB debugging enabled - run 'adb devices' to see a list of connected devices\n" +
                    "\u2022 Ensure Airplane Mode is disabled\n" +
                    "\u2022 If you're on a physical device connected to the same machine, run 'adb reverse tcp:<PORT> tcp:<PORT> to forward requests from your device\n" +
                    "\u2022 If your device is on the same Wi-Fi network, set 'Debug server host & port for device' in 'Dev settings' to your machine's IP address and the port of the local dev server - e.g. 10.0.1.1:<PORT>\n\n"

            // The message is laid out as reason first, then the instructions, then extra, and
            // originalError is kept as the cause.
            return DebugServerException(
                reason + instructions.replace("<PORT>", port.toString()) + extra,
                originalError
            )
        }

        /**
         * Synchronized on the companion, so concurrent calls load in turn. A failure to load
         * react_newarchdefaults propagates to the caller, while a missing appmodules library is
         * swallowed.
         */
        @JvmStatic
        @Synchronized
        fun loadNativeLibraries() {
            SoLoader.loadLibrary("react_newarchdefaults")
            try {
                SoLoader.loadLibrary("appmodules")
            } catch (ignored: UnsatisfiedLinkError) {
            }
        }

        /**
         * The returned programs are the union of pendingPrograms and the requested program, with
         * Unspecified dropped. UserChoiceBilling anywhere in that set selects
         * BillingFlow.UserChoice. The requested presentation is used only when BillingChoice is in
         * the set and the presentation is not Unspecified; otherwise GoogleRendered applies. For
         * example, pending {BillingChoice} with no options gives the Standard flow and
         * GoogleRendered.
         */
        @JvmStatic
        fun resolveBillingChoice(
            pendingPrograms: Set<BillingProgram>, options: BillingOptions?
        ): BillingSelection {
            val requestedProgram = options?.program

            val intents = buildSet {
                pendingPrograms
                    .filter { it != BillingProgram.Unspecified }
                    .forEach(::add)
                requestedProgram
                    ?.takeUnless { it == BillingProgram.Unspecified }
                    ?.let(::add)
            }
            val flow = if (intents.contains(BillingProgram.UserChoiceBilling)) {
                BillingFlow.UserChoice
            } else {
                BillingFlow.Standard
            }
            val presentation = options
                ?.presentation
                ?.takeIf { intents.contains(BillingProgram.BillingChoice) }
                ?.takeIf { it != BillingPresentation.Unspecified }
                ?: BillingPresentation.GoogleRendered
            return BillingSelection(
                flow = flow,
                programs = intents,
                presentation = presentation
            )
        }

        @JvmStatic
        fun reverseBytes(bytes: ByteArray) {
            var i = 0
            while (i < bytes.size / 2) {
                val temp = bytes[i]
                bytes[i] = bytes[bytes.size - i - 1]
                bytes[bytes.size - i - 1] = temp
                i++
            }
        }

        @JvmStatic
        fun lastPathSegment(sourceName: String): String {
            // Trailing empty pieces are dropped, so "a/b/" gives "b". An input of "" or "/" leaves
            // no pieces, and last() then throws NoSuchElementException.
            return sourceName.split(Regex("/")).dropLastWhile { it.isEmpty() }.toTypedArray().last()
        }

        /**
         * The Play Integrity token that proves app ownership, asked in the program request's React
         * context for the project; without a request there is no context to ask in, so none.
         */
        private suspend fun acquireAppOwnershipIntegrity(
            programRequest: ProgramRequest?,
            cloudProjectNumber: Long,
            parameters: AppOwnership.Params,
        ): String? {
            // With a null programRequest no token is requested, and verifyAppOwnership later maps
            // the null result to ServiceError.
            val request = programRequest ?: return null
            return requestIntegrityToken(request.context, cloudProjectNumber, parameters.requestHash)
        }

        /**
         * Verifies app ownership as defined by the configured platform.
         *
         * On success, a backend verification token is returned to be submitted to a server for backend verification.
         *
         * @throws VerificationException If app ownership verification cannot be completed from the provided parameters.
         */
        @JvmStatic
        @Throws(VerificationException::class)
        suspend fun verifyAppOwnership(
            ownership: AppOwnership?,
            programRequest: ProgramRequest?
        ): VerificationResult {
            val parameters = ownership?.params
            // A null ownership and null params both land here, and this failure is thrown to the
            // caller rather than returned as a status.
            if (parameters == null) throw VerificationException("App ownership verification requires google.cloudProjectNumber and google.requestHash")

            val cloudProjectNumber = parameters.cloudProjectNumber
            val requestHash = parameters.requestHash
            val projectNumber = cloudProjectNumber.toLongOrNull()
            // The regex rejects signs, leading zeros and zero itself. toLongOrNull additionally
            // rejects digit strings too large for a Long, such as "99999999999999999999", which
            // passes the regex.
            if (!Regex("[1-9][0-9]*").matches(cloudProjectNumber) || projectNumber == null) {
                throw VerificationException("cloudProjectNumber must be a positive decimal Google Cloud project number")
            }
            // The limit counts UTF-8 bytes, not characters, so 250 two-byte characters reach
            // exactly 500 and pass, while a blank hash fails.
            if (requestHash.isBlank() || requestHash.toByteArray(Charsets.UTF_8).size > 500) {
                throw VerificationException("requestHash must contain a request digest of at most 500 UTF-8 bytes")
            }

            val token = try {
                // The 60000 ms timeout throws TimeoutCancellationException, which is a
                // CancellationException, so the first catch rethrows it instead of mapping it to a
                // status.
                withTimeout(60_000) {
                    acquireAppOwnershipIntegrity(programRequest, projectNumber, parameters)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: StandardIntegrityException) {
                val errorCode = error.errorCode
                // Only -16 is thrown as a VerificationException. Every other integrity error code
                // becomes a returned VerificationResult, with unlisted codes mapped to
                // ServiceError.
                if (errorCode == -16) {
                    throw VerificationException("Enable Play Integrity for the cloudProjectNumber linked to this app")
                }
                val status = when (errorCode) {
                    -15, -14 -> VerdictStatus.Unsupported
                    -7 -> VerdictStatus.VerificationFailed
                    -6 -> VerdictStatus.Unsupported
                    -5 -> VerdictStatus.VerificationFailed
                    -3 -> VerdictStatus.NetworkError
                    -2, -1 -> VerdictStatus.Unsupported
                    else -> VerdictStatus.ServiceError
                }
                return VerificationResult(status = status)
            } catch (_: Exception) {
                // Any other exception, including the reflection or Task failures from
                // requestIntegrityToken, is reported as ServiceError instead of being thrown.
                return VerificationResult(status = VerdictStatus.ServiceError)
            }
            // A token is returned to the caller only when it is non-blank, inside
            // BackendVerificationRequired. A null token means there was no programRequest.
            if (token == null) return VerificationResult(status = VerdictStatus.ServiceError)
            if (token.isBlank()) return VerificationResult(status = VerdictStatus.VerificationFailed)
            return VerificationResult(status = VerdictStatus.BackendVerificationRequired, backendVerificationToken = token)
        }
    }
}

// Play Integrity's service, which keeps its logger and its connection to its package.
private val IntegrityService = HiddenMembers.type("com.google.android.play.core.integrity.bn")
