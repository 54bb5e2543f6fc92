/*
 * Gathers stateless helpers in one object, exposed to Java as static methods through @JvmStatic.
 * The reflection helpers share one guard: when CrashReporter reports MiscUtils as crashing they
 * return null without doing any work, and otherwise they report unexpected throwables and return
 * null instead of rethrowing. Other helpers cover different jobs: view visibility checks,
 * ASCII-only case handling, argument validation, a coroutine close hook, and conversions into maps
 * handed to React Native. Several helpers throw IllegalArgumentException on bad input, while the
 * reflection helpers and findContext fail by returning null.
 */
package app.util2

import units.MathUtils
import app.geometry.EdgeInsets
import com.google.firebase.FirebaseApp
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.GameRequestContent.ActionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.ProducerScope
import com.facebook.common.internal.Preconditions
import app.crash.CrashReporter
import dev.hyo.openiap.RequestVerifyPurchaseWithIapkitAmazonProps
import dev.hyo.openiap.RequestVerifyPurchaseWithIapkitAppleProps
import dev.hyo.openiap.RequestVerifyPurchaseWithIapkitGoogleProps
import dev.hyo.openiap.RequestVerifyPurchaseWithIapkitHorizonProps
import dev.hyo.openiap.RequestVerifyPurchaseWithIapkitProps
import dev.hyo.openiap.VerifyPurchaseWithProviderProps
import dev.hyo.openiap.PurchaseVerificationProvider
import y1.EvviNiaNode
import y1.ViewNode
import android.content.Context
import android.view.View
import androidx.tracing.Trace
import com.facebook.internal.Validate
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import io.invertase.firebase.app.ReactNativeFirebaseAppModule
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

object MiscUtils {
    @JvmStatic
    fun classForName(className: String): Class<*>? {
        // Checked before any lookup, so once MiscUtils is flagged as crashing every later call
        // returns null straight away.
        if (CrashReporter.isCrashing(MiscUtils::class.java)) {
            return null
        }
        try {
            return try {
                Class.forName(className)
            } catch (ignored: ClassNotFoundException) {
                null
            }
        } catch (t: Throwable) {
            CrashReporter.report(MiscUtils::class.java, t)
            return null
        }
    }

    @JvmStatic
    fun findPublicMethod(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashReporter.isCrashing(MiscUtils::class.java)) {
            return null
        }
        try {
            return try {
                // getMethod finds only public methods, including inherited ones, which is how this
                // helper differs from findDeclaredMethod below.
                clazz.getMethod(methodName, *args)
            } catch (ignored: NoSuchMethodException) {
                null
            }
        } catch (t: Throwable) {
            CrashReporter.report(MiscUtils::class.java, t)
            return null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashReporter.isCrashing(MiscUtils::class.java)) {
            return null
        }
        try {
            return try {
                // getDeclaredMethod finds methods of any visibility, but only those declared on
                // clazz itself, not inherited ones.
                clazz.getDeclaredMethod(methodName, *args)
            } catch (ignored: NoSuchMethodException) {
                null
            }
        } catch (t: Throwable) {
            CrashReporter.report(MiscUtils::class.java, t)
            return null
        }
    }

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        method: Method,
        instance: Any?,
        vararg args: Any?
    ): Any? {
        if (CrashReporter.isCrashing(MiscUtils::class.java)) {
            return null
        }
        try {
            // A null instance is passed through unchanged, which is how static methods are
            // invoked. A non-null instance that is not a clazz throws ClassCastException, which
            // the outer catch reports before returning null.
            val actualInstance: Any? = if (instance != null) {
                clazz.cast(instance)
            } else {
                instance
            }
            try {
                // Access errors and exceptions thrown by the target are swallowed. A null result
                // therefore cannot be told apart from a method that returned null or was void.
                return method.invoke(actualInstance, *args)
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }
            return null
        } catch (t: Throwable) {
            CrashReporter.report(MiscUtils::class.java, t)
            return null
        }
    }

    // Follows only the first child at each level until a React-backed node is found
    @JvmStatic
    fun findContext(view: ViewNode): Context? {
        // Null or empty children end the search with null. A runCatching failure or a null
        // uiManager also gives null rather than an exception.
        val children: ArrayList<ViewNode>? = view.children
        if (children != null) {
            for (child in children) {
                if (child is EvviNiaNode) {
                    val view = runCatching { child.uiManager?.resolveView(child.reactTag) }.getOrNull()
                    return if (view != null) view.getContext() else null
                } else {
                    return findContext(child)
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getInvisibilityReason(view: View): String? {
        // The checks run in order and the first match wins. A detached view reports "notAttached"
        // even if it is also GONE. Null means none of these causes applied.
        if (!view.isAttachedToWindow()) {
            return "notAttached"
        } else if (view.getVisibility() == View.GONE) {
            return "viewGone"
        } else if (view.getVisibility() == View.INVISIBLE) {
            return "viewInvisible"
        } else if (view.getVisibility() != View.VISIBLE) {
            return "viewNotVisible"
        } else if (view.getAlpha() == 0.0f) {
            return "viewAlphaZero"
        }
        return null
    }

    // Length from start to end, never negative and at most limit
    @JvmStatic
    fun clampedLength(start: Int, limit: Int, end: Int): Int {
        // Example: start 3, end 10, limit 5 gives min(7, 5) = 5. With start 10 and end 3 the
        // negative difference is raised to 0.
        return Math.min(Math.max(0, end - start), limit)
    }

    // Suspends until the producer's channel is closed, then runs block
    @JvmStatic
    suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
        // Inside a producer, the ProducerScope is also the coroutine's Job. The identity check
        // therefore rejects calls made from any other coroutine.
        check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
        try {
            // Resumes only when the channel closes. If the coroutine is cancelled first, the
            // suspension throws instead, but block still runs because it sits in finally.
            suspendCancellableCoroutine<Unit> { continuation ->
                scope.invokeOnClose { continuation.resume(Unit) }
            }
        } finally {
            block.invoke()
        }
    }

    @JvmStatic
    fun beginTraceSection(sectionName: String) {
        // androidx Trace sections must be closed by a matching endSection on the same thread. This
        // helper only opens one.
        Trace.beginSection(sectionName)
    }

    @JvmStatic
    fun equalsIgnoreCaseAscii(fst: String, snd: String): Boolean {
        val length = fst.length
        // The identity check is a shortcut for the same instance. The length check then rules out
        // strings that cannot match.
        if (fst === snd) {
            return true
        }
        if (length != snd.length) {
            return false
        }
        for (i in 0 until length) {
            val c1 = fst[i]
            if (c1 == snd[i]) {
                continue
            }
            // OR-ing with 0x20 folds ASCII uppercase onto lowercase, and subtracting 'a' maps
            // letters to 0..25. Example: 'A' (0x41) becomes 0x61, minus 'a' gives 0, and so does
            // 'a', so they match. '@' (0x40) becomes 0x60, and 0x60 minus 0x61 is -1, which wraps
            // to char 0xFFFF. That is at least 26, so the pair fails unless the characters were
            // already identical.
            if (((c1.code or 0x20) - 'a'.code).toChar() >= '\u001a' || ((snd[i].code or 0x20) - 'a'.code).toChar() != ((c1.code or 0x20) - 'a'.code).toChar()) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun toAsciiLowerCase(it: String): String {
        val length = it.length
        for (i in 0 until length) {
            val c1 = it[i]
            // No copy is made until the first uppercase letter. A string without one is returned
            // as the same instance.
            if (c1 >= 'A' && c1 <= 'Z') {
                val charArray = it.toCharArray()
                // Scanning restarts at i because characters before it are known not to be
                // uppercase. XOR with 0x20 turns 'A' (0x41) into 'a' (0x61).
                for (j in i until length) {
                    val c = charArray[j]
                    if (c in 'A'..'Z') {
                        charArray[j] = (c.code xor 0x20).toChar()
                    }
                }
                return String(charArray)
            }
        }
        return it
    }

    @JvmStatic
    fun toAsciiUpperCase(it: String): String {
        val length = it.length
        for (i in 0 until length) {
            val c1 = it[i]
            // Mirrors toAsciiLowerCase. Non-ASCII letters are left as they are, and XOR with 0x20
            // turns 'a' (0x61) into 'A' (0x41).
            if (c1 >= 'a' && c1 <= 'z') {
                val charArray = it.toCharArray()
                for (j in i until length) {
                    val c = charArray[j]
                    if (c in 'a'..'z') {
                        charArray[j] = (c.code xor 0x20).toChar()
                    }
                }
                return String(charArray)
            }
        }
        return it
    }

    @JvmStatic
    fun checkCopyRange(
        offset: Int, otherSize: Int, otherOffset: Int, count: Int, size: Int
    ) {
        // Each failed check throws IllegalArgumentException with its values formatted into the
        // message. Example: offset 2, count 5, size 6 fails the fourth check because 7 > 6.
        Preconditions.checkArgument(count >= 0, "count (%d) ! >= 0", count)
        Preconditions.checkArgument(offset >= 0, "offset (%d) ! >= 0", offset)
        Preconditions.checkArgument(otherOffset >= 0, "otherOffset (%d) ! >= 0", otherOffset)
        Preconditions.checkArgument(
            offset + count <= size,
            "offset (%d) + count (%d) ! <= %d",
            offset,
            count,
            size
        )
        Preconditions.checkArgument(
            otherOffset + count <= otherSize,
            "otherOffset (%d) + count (%d) ! <= %d",
            otherOffset,
            count,
            otherSize
        )
    }

    @JvmStatic
    fun parseVerifyPurchaseProps(json: LinkedHashMap<String, Any?>): VerifyPurchaseWithProviderProps {
        // Each key follows the same rule: absent or null gives null, and a value of the wrong type
        // throws. The iapkit block is parsed before provider, so its errors are raised first.
        val iapkit = if (json["iapkit"] != null) {
            (json["iapkit"] as? Map<*, *>)?.let {
                val amazon = if (it["amazon"] != null) {
                    (it["amazon"] as? Map<*, *>)?.let {
                        // receiptId is required. If it is missing or not a String, the let yields
                        // null and the elvis below throws, just as it does when amazon is not a
                        // Map at all.
                        val receiptId = it["receiptId"] as? String
                        val sandbox = if (it["sandbox"] != null) {
                            it["sandbox"] as? Boolean ?: throw IllegalArgumentException("Invalid Boolean input value")
                        } else {
                            null
                        }
                        val userId = if (it["userId"] != null) {
                            it["userId"] as? String ?: throw IllegalArgumentException("Invalid String input value")
                        } else {
                            null
                        }
                        val expectedProductId = if (it["expectedProductId"] != null) {
                            it["expectedProductId"] as? String ?: throw IllegalArgumentException("Invalid String input value")
                        } else {
                            null
                        }
                        if (receiptId == null) null else RequestVerifyPurchaseWithIapkitAmazonProps(receiptId, sandbox, userId, expectedProductId)
                    } ?: throw IllegalArgumentException("Invalid input object for RequestVerifyPurchaseWithIapkitAmazonProps")
                } else {
                    null
                }
                val apiKey = if (it["apiKey"] != null) {
                    it["apiKey"] as? String ?: throw IllegalArgumentException("Invalid String input value")
                } else {
                    null
                }
                val apple = if (it["apple"] != null) {
                    (it["apple"] as? Map<*, *>)?.let {
                        val jws = it["jws"] as? String
                        // jws is required in the same way. A missing value makes the apple object
                        // invalid rather than null.
                        if (jws == null) null else RequestVerifyPurchaseWithIapkitAppleProps(jws)
                    } ?: throw IllegalArgumentException("Invalid input object for RequestVerifyPurchaseWithIapkitAppleProps")
                } else {
                    null
                }
                val baseUrl = if (it["baseUrl"] != null) {
                    it["baseUrl"] as? String ?: throw IllegalArgumentException("Invalid String input value")
                } else {
                    null
                }
                val google = if (it["google"] != null) {
                    (it["google"] as? Map<*, *>)?.let {
                        val purchaseToken = it["purchaseToken"] as? String
                        // purchaseToken is required, so a google map without it throws the
                        // RequestVerifyPurchaseWithIapkitGoogleProps error.
                        if (purchaseToken == null) null else RequestVerifyPurchaseWithIapkitGoogleProps(purchaseToken)
                    } ?: throw IllegalArgumentException("Invalid input object for RequestVerifyPurchaseWithIapkitGoogleProps")
                } else {
                    null
                }
                val includeClientPayload = if (it["includeClientPayload"] != null) {
                    it["includeClientPayload"] as? Boolean ?: throw IllegalArgumentException("Invalid Boolean input value")
                } else {
                    null
                }
                val horizon = if (it["horizon"] != null) {
                    (it["horizon"] as? Map<*, *>)?.let {
                        val sku = it["sku"] as? String
                        val userId = if (it["userId"] != null) {
                            it["userId"] as? String ?: throw IllegalArgumentException("Invalid String input value")
                        } else {
                            null
                        }
                        // sku is required but userId is optional. Example: {"sku": "x"} builds
                        // props with a null userId, while {"userId": "u"} throws.
                        if (sku == null) null else RequestVerifyPurchaseWithIapkitHorizonProps(sku, userId)
                    } ?: throw IllegalArgumentException("Invalid input object for RequestVerifyPurchaseWithIapkitHorizonProps")
                } else {
                    null
                }
                RequestVerifyPurchaseWithIapkitProps(amazon, apiKey, apple, baseUrl, google, includeClientPayload, horizon)
            } ?: throw IllegalArgumentException("Invalid input object for RequestVerifyPurchaseWithIapkitProps")
        } else {
            null
        }
        // provider is mandatory. It throws when absent or when it is not a String.
        val provider = json["provider"] as? String
            ?: throw IllegalArgumentException("Missing or invalid enum input value for PurchaseVerificationProvider")
        val verificationProvider = when (provider) {
            "Iapkit", "IAPKIT", "iapkit" -> {
                PurchaseVerificationProvider.Iapkit
            }
            else -> {
                null
            }
        } ?: throw IllegalArgumentException("Unknown PurchaseVerificationProvider input value: $provider")
        return VerifyPurchaseWithProviderProps(iapkit, verificationProvider)
    }

    @JvmStatic
    fun validateMessage(msg: GameRequestContent) {
        // message is mandatory, and Validate.notNull throws when it is null.
        Validate.notNull(msg.message, "message")
        // The objectId must be present exactly when the action type is ASKFOR or SEND. Example:
        // SEND with a null objectId gives false xor true, which throws. A null actionType with an
        // objectId gives true xor false, which also throws.
        if ((msg.objectId != null) xor (msg.actionType == ActionType.ASKFOR || msg.actionType == ActionType.SEND)) {
            throw IllegalArgumentException("Object id should be provided if and only if action type is send or askfor")
        }
        // Counts how many of the three are set. Any one of them alone is fine, but two or more
        // throw.
        if (listOf(msg.to, msg.filters, msg.suggestions).filterNotNull().size > 1) {
            throw IllegalArgumentException("Parameters to, filters and suggestions are mutually exclusive")
        }
    }

    /**
     * Converts EdgeInsets to a React WritableMap
     * @param insets The EdgeInsets to convert
     * @return A WritableMap containing the top, right, bottom and left values converted with toDp
     */
    @JvmStatic
    fun insetsToMap(insets: EdgeInsets): WritableMap {
        val map = Arguments.createMap()
        // The keys follow the order top, right, bottom, left, which is the order callers read them
        // back in.
        map.putDouble("top", MathUtils.toDp(insets.top))
        map.putDouble("right", MathUtils.toDp(insets.right))
        map.putDouble("bottom", MathUtils.toDp(insets.bottom))
        map.putDouble("left", MathUtils.toDp(insets.left))
        return map
    }

    /**
     * Converts FirebaseApp to JavaScript map.
     */
    @JvmStatic
    fun firebaseAppToMap(app: FirebaseApp): HashMap<String, Any> {
        // checkNotDeleted throws if the app has been deleted, so the snapshot is never built from
        // a deleted app.
        app.checkNotDeleted()
        val name = app.name
        app.checkNotDeleted()
        val options = app.options

        val firebaseMap = HashMap<String, Any>()
        // Values may be null because several FirebaseOptions fields are optional. Those keys stay
        // in the map with null rather than being left out.
        val optionsMap = HashMap<String, Any?>()
        val appMap: HashMap<String, Any> = HashMap<String, Any>().also {
            it["name"] = name
            it["automaticDataCollectionEnabled"] = app.isDataCollectionDefaultEnabled()
        }

        optionsMap["apiKey"] = options.apiKey
        optionsMap["appId"] = options.applicationId
        optionsMap["projectId"] = options.projectId
        optionsMap["databaseURL"] = options.databaseUrl
        // The names are translated to the JavaScript-side keys, so measurementId comes from
        // gaTrackingId and messagingSenderId from gcmSenderId.
        optionsMap["measurementId"] = options.gaTrackingId
        optionsMap["messagingSenderId"] = options.gcmSenderId
        optionsMap["storageBucket"] = options.storageBucket

        // authDomain is only set when one has been recorded for this app name. Otherwise the key
        // is left out completely rather than set to null.
        if (ReactNativeFirebaseAppModule.authDomains.get(name) != null) {
            optionsMap["authDomain"] = ReactNativeFirebaseAppModule.authDomains.get(name)
        }

        // The result has two entries: "options", holding the Firebase settings, and "appConfig",
        // holding the name and the data-collection flag.
        firebaseMap["options"] = optionsMap
        firebaseMap["appConfig"] = appMap
        return firebaseMap
    }
}
