/*
 * Collects unrelated top-level helpers: crash and ANR log reports, a lenient string formatter,
 * argument and state checks, purchase parsing from a map, a cached context class loader taken from
 * a named background thread, and small integer math. createReport and createAnrReport stamp each
 * report with the installed version name, a timestamp in seconds and a file name whose prefix
 * encodes the report type. loadReport maps that prefix back to the type when it reads a stored
 * file. getDynamiteClassLoader shares loaderThread and cachedClassLoader across calls and is
 * serialized, so only one caller fills them. format relies on toStringSafe, so an argument whose
 * toString fails does not abort formatting.
 */
package app.util3

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.ads.AdSession
import app.billing.PendingPurchaseUpdate
import app.billing.Platform
import app.billing.Purchase
import app.billing.PurchaseState
import app.billing.SubResponseCode
import app.log.LogReport
import app.log.LogStorage
import app.log.ReportType
import app.math.RoundingPreconditions
import app.util4.EventHandler
import com.facebook.FacebookSdk
import java.io.File
import java.math.RoundingMode
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.absoluteValue
import org.json.JSONArray
import org.json.JSONObject

/**
 * Thread whose context class loader is cached; getDynamiteClassLoader sets it once and reuses it
 * on every later call.
 */
var loaderThread: Thread? = null

/**
 * Filled from loaderThread's context loader; while it stays null, each getDynamiteClassLoader call
 * tries to read it again.
 */
var cachedClassLoader: ClassLoader? = null

var uiModeManager: UiModeManager? = null

/**
 * Builds an ANR report from a ready-made reason and callstack; the file name always uses the
 * "anr_log_" prefix, so loadReport maps it back to ReportType.AnrReport.
 */
fun createAnrReport(reason: String?, callstack: String?): LogReport {
    val log = LogReport()
    log.type = ReportType.AnrReport

    // 版本配置
    val context = FacebookSdk.getApplicationContext()
    val pkgName = context.packageName
    var versionName: String? = null
    // If the package is not found, the version stays null and the report is still built.
    try {
        val pm = context.packageManager
        val pkgInfo = pm.getPackageInfo(pkgName, 0)
        if (pkgInfo != null) {
            versionName = pkgInfo.versionName
        }
    } catch (_: PackageManager.NameNotFoundException) {
        versionName = null // ignore
    }
    log.version = versionName

    // 原因
    log.reason = reason

    // callstack
    log.callstack = callstack

    // timestamp
    val ts = System.currentTimeMillis() / 1000
    // Seconds, not milliseconds, since the clock value is divided by 1000; the same value forms
    // the file name, e.g. ts 12345 gives "anr_log_12345.json".
    log.timestamp = ts

    // 日志文件名
    val sb = StringBuffer("anr_log_")
    sb.append(ts.toString())
    sb.append(".json")
    log.filename = sb.toString()

    return log
}

/**
 * Builds a report of type t from an optional throwable; with a null throwable, reason and
 * callstack stay null but version, timestamp and file name are still set.
 */
fun createReport(e: Throwable?, t: ReportType): LogReport {
    val log = LogReport()
    log.type = t

    // 版本配置
    val context = FacebookSdk.getApplicationContext()
    val pkgName = context.packageName
    var versionName: String? = null
    try {
        val pm = context.packageManager
        val pkgInfo = pm.getPackageInfo(pkgName, 0)
        if (pkgInfo != null) {
            versionName = pkgInfo.versionName
        }
    } catch (_: PackageManager.NameNotFoundException) {
        versionName = null // ignore
    }
    log.version = versionName

    // 原因
    var reason: String? = null
    if (e != null) {
        // The reason prefers the direct cause's text, so for a wrapper whose cause is an
        // IOException the reason is that IOException's toString, not the wrapper's.
        when (e.cause) {
            null -> reason = e.toString()
            else -> reason = e.cause.toString()
        }
    }
    log.reason = reason

    // callstack
    var callstack: String? = null
    if (e != null) {
        val array = JSONArray()
        var throwable: Throwable? = e
        var prev: Throwable? = null
        // Walks the cause chain and appends each frame as a string into one flat JSON array, outer
        // exception first; the !== prev test ends the walk when an exception reports itself as its
        // own cause.
        while (throwable != null && throwable !== prev) {
            val elements = throwable.stackTrace
            for (element in elements) {
                array.put(element.toString())
            }
            prev = throwable
            throwable = throwable.cause
        }
        callstack = array.toString()
    }
    log.callstack = callstack

    // timestamp
    val ts = System.currentTimeMillis() / 1000
    log.timestamp = ts

    // 日志文件名
    val sb = StringBuffer()
    // Each prefix matches one startsWith branch in loadReport; Unknown uses "Unknown", which
    // matches none of them, so loadReport also yields Unknown for it.
    val prefix: String? = when (t) {
        ReportType.Analysis -> "analysis_log_"
        ReportType.AnrReport -> "anr_log_"
        ReportType.CrashReport -> "crash_log_"
        ReportType.CrashShield -> "shield_log_"
        ReportType.ThreadCheck -> "thread_check_log_"
        ReportType.Unknown -> "Unknown"
    }
    sb.append(prefix)
    sb.append(ts.toString())
    sb.append(".json")
    log.filename = sb.toString()

    return log
}

/** Rebuilds a report from a stored log file; the type is taken from the file name prefix. */
fun loadReport(file: File): LogReport {
    val log = LogReport()
    val name = file.name
    log.filename = name
    log.type = when {
        name.startsWith("crash_log_") -> ReportType.CrashReport
        name.startsWith("shield_log_") -> ReportType.CrashShield
        name.startsWith("thread_check_log_") -> ReportType.ThreadCheck
        name.startsWith("analysis_log_") -> ReportType.Analysis
        name.startsWith("anr_log_") -> ReportType.AnrReport
        else -> ReportType.Unknown
    }
    // Only the bare name, not the file's path, is passed to LogStorage.readFile; when it returns
    // null the report carries only its name and type.
    val json: JSONObject? = LogStorage.readFile(name)
    if (json != null) {
        // Missing keys fall back to 0 for the timestamp and null for the text fields; some keys
        // differ from the field names, app_version for version and feature_names for featureNames.
        log.timestamp = json.optLong("timestamp", 0L)
        log.version = json.optString("app_version", null)
        log.reason = json.optString("reason", null)
        log.callstack = json.optString("callstack", null)
        log.featureNames = json.optJSONArray("feature_names")
    }
    return log
}

/**
 * Logs the prefix followed by the exception message as a warning; estimatedSize only presizes the
 * builder.
 */
private fun logFailure(prefix: String?, e: SecurityException?, estimatedSize: Int) {
    val exceptionMessage = e!!.message
    val message = StringBuilder(exceptionMessage.toString().length + estimatedSize).append(
        prefix!!
    ).append(exceptionMessage).toString()
    Log.w("DynamiteLoaderV2CL", message)
}

/**
 * Finds a thread group named "dynamiteLoader" within the given group, or creates it as a child,
 * then returns its thread named "GmsDynamite", starting a new BackgroundWaitThread with that name
 * when none exists. A SecurityException while enumerating is logged and yields null.
 */
private fun findOrStartGmsThread(mainThreadGroup: ThreadGroup?): Thread? {
    var threadGroup = mainThreadGroup
    try {
        val threadGroupChildCount = threadGroup!!.activeGroupCount()
        val threadGroups = arrayOfNulls<ThreadGroup>(threadGroupChildCount)
        threadGroup.enumerate(threadGroups)
        var dynamiteGroup: ThreadGroup? = null
        for (i in 0..<threadGroupChildCount) {
            val tg = threadGroups[i]
            if ("dynamiteLoader" == tg!!.name) {
                dynamiteGroup = tg
                break
            }
        }
        if (dynamiteGroup == null) {
            threadGroup = ThreadGroup(threadGroup, "dynamiteLoader")
        } else {
            threadGroup = dynamiteGroup
        }
        val dlChildCount = threadGroup.activeCount()
        val threads = arrayOfNulls<Thread>(dlChildCount)
        threadGroup.enumerate(threads)
        var dlThread: Thread? = null
        for (i in 0..<dlChildCount) {
            val t = threads[i]
            if ("GmsDynamite" == t!!.name) {
                dlThread = t
                break
            }
        }
        if (dlThread != null) {
            return dlThread
        }
        // A new thread starts with a null context class loader, which is what
        // getDynamiteClassLoader then reads from it.
        val remote: Thread = BackgroundWaitThread(threadGroup, "GmsDynamite")
        try {
            remote.setContextClassLoader(null)
            remote.start()
        } catch (e: SecurityException) {
            logFailure("Failed to enumerate thread/threadgroup ", e, 39)
            return remote
        }
        return remote
    } catch (e: SecurityException) {
        logFailure("Failed to enumerate thread/threadgroup ", e, 39)
        return null
    }
}

/**
 * Replaces each "%s" in order with the next argument. Extra arguments go into a bracketed list at
 * the end, and placeholders beyond the arguments stay as literal text. For example format("x %s",
 * 1, 2, 3) gives "x 1 [2, 3]", and format("%s and %s", 1) gives "1 and %s".
 */
fun format(template: String, vararg args: Any?): String {
    var templateStart = 0
    var placeholderStart = 0
    var i = 0
    val builder = StringBuilder(template.length + 16 * args.size)
    while (i < args.size && (template.indexOf("%s", templateStart).also { placeholderStart = it }) != -1) {
        builder.append(template, templateStart, placeholderStart)
        builder.append(toStringSafe(args[i++]))
        // Skips the two characters of "%s" so the next search starts after this placeholder.
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)
    if (i < args.size) {
        builder.append(" [")
        builder.append(toStringSafe(args[i++]))
        while (i < args.size) {
            builder.append(", ")
            builder.append(toStringSafe(args[i++]))
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Returns "null" for null; if toString throws, it logs a warning and returns
 * "<ClassName@hexIdentityHash threw ExceptionClass>" instead of propagating the exception.
 */
fun toStringSafe(`object`: Any?): String {
    if (`object` == null) {
        return "null"
    }
    return try {
        `object`.toString()
    } catch (e: Exception) {
        val objectToString = ("" + `object`.javaClass.getName()
                + '@' + Integer.toHexString(System.identityHashCode(`object`)))
        val logger =
            Logger.getLogger("com.google.common.base.Strings")
        logger.logp(
            Level.WARNING,
            "com.google.common.base.Strings",
            "lenientToString",
            "Exception during lenientFormat for $objectToString",
            e
        )
        ("<" + objectToString + " threw " + e.javaClass.name + ">")
    }
}

fun isViewPressed(view: View): Boolean {
    return view.isPressed
}

/**
 * Throws IllegalStateException once the session is marked finished.
 */
fun requireNotFinished(session: AdSession) {
    if (session.finished) {
        throw IllegalStateException("AdSession is finished")
    }
}

/**
 * A session passes only when started is true and finished is false; the started check runs first,
 * so a never-started session reports "not started".
 */
fun requireStarted(session: AdSession) {
    if (!session.started) {
        throw IllegalStateException("AdSession is not started")
    }
    requireNotFinished(session)
}

fun requireNonNull(e: Any?, msg: String?) {
    if (e == null) {
        throw IllegalArgumentException(msg)
    }
}

/**
 * TextUtils.isEmpty treats both null and "" as empty, so both throw.
 */
fun requireNotEmpty(e: String?, msg: String?) {
    if (TextUtils.isEmpty(e)) {
        throw IllegalArgumentException(msg)
    }
}

/**
 * EXACTLY and AT_MOST specs pass; only an UNSPECIFIED mode on either axis throws.
 */
fun requireExplicitSize(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
    val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
    if (widthMode == View.MeasureSpec.UNSPECIFIED || heightMode == View.MeasureSpec.UNSPECIFIED) {
        throw IllegalStateException("A catalyst view must have an explicit width and height given to it. This should normally happen as part of the standard catalyst UI framework.")
    }
}

fun handleRecorded(recorded: List<*>, handler: EventHandler) {
    // Intentionally does nothing.
}

/**
 * Builds a Purchase from a loosely typed map; a value of the wrong type counts as absent, with
 * defaults of "" for store, id and productId, false for isAutoRenewing, 0 for quantity and 0.0 for
 * transactionDate. It throws IllegalArgumentException when storeId is present but not a string, or
 * when the store identity check fails.
 */
fun parsePurchase(json: Map<String, Any?>): Purchase {
    val store = json["store"] as? String ?: ""
    val platform: Platform = Platform.parsePlatform(store)
    val autoRenewingAndroid = json["autoRenewingAndroid"] as? Boolean
    val currentPlanId = json["currentPlanId"] as? String
    val dataAndroid = json["dataAndroid"] as? String
    val developerPayloadAndroid = json["developerPayloadAndroid"] as? String
    val id = json["id"] as? String ?: ""
    // Non-string entries are dropped from ids instead of failing, e.g. ["a", 3] yields ["a"].
    val ids: List<String>? = (json["ids"] as? List<*>)?.filterIsInstance<String>()
    val isAcknowledgedAndroid = json["isAcknowledgedAndroid"] as? Boolean
    val isAutoRenewing = json["isAutoRenewing"] as? Boolean ?: false
    val isSuspendedAndroid = json["isSuspendedAndroid"] as? Boolean
    val obfuscatedAccountIdAndroid = json["obfuscatedAccountIdAndroid"] as? String
    val obfuscatedProfileIdAndroid = json["obfuscatedProfileIdAndroid"] as? String
    val packageNameAndroid = json["packageNameAndroid"] as? String
    val pendingUpdateMap = json["pendingPurchaseUpdateAndroid"] as? Map<String, Any?>
    val pendingPurchaseUpdateAndroid: PendingPurchaseUpdate? =
        if (pendingUpdateMap != null) PendingPurchaseUpdate(
            products = (pendingUpdateMap["products"] as? List<*>)?.filterIsInstance<String>()
                ?: emptyList(),
            purchaseToken = pendingUpdateMap["purchaseToken"] as? String ?: ""
        ) else null
    val productId = json["productId"] as? String ?: ""
    // Only the lower, upper and title case spellings of pending and purchased are recognized; any
    // other value, including a missing one, becomes Unknown.
    val purchaseState = when (json["purchaseState"] as? String) {
        "pending", "PENDING", "Pending" -> PurchaseState.Pending
        "purchased", "PURCHASED", "Purchased" -> PurchaseState.Purchased
        else -> PurchaseState.Unknown
    }
    val purchaseToken = json["purchaseToken"] as? String
    val quantity = (json["quantity"] as? Number)?.toInt() ?: 0
    val signatureAndroid = json["signatureAndroid"] as? String
    val storeIdValue = json["storeId"]
    val storeLiteral = when (platform) {
        Platform.None -> null
        Platform.AppStore -> "apple"
        Platform.PlayStore -> "play"
        Platform.Horizon -> "horizon"
        Platform.Amazon -> "amazon"
    }
    // Without a storeId entry the platform literal is used, so a PlayStore purchase gets "play";
    // for Platform.None it stays null.
    val storeId = run {
        if (storeIdValue == null) storeLiteral
        else {
            storeIdValue as? String
                ?: throw IllegalArgumentException("storeId must be a string")
        }
    }
    // For a known platform, storeId must equal its literal, so PlayStore with storeId "apple" is
    // rejected. For Platform.None, a missing storeId is rejected, and a given one must start with
    // a lowercase letter, contain only lowercase letters, digits and underscores, and not be a
    // reserved name: "my_store" passes, while "Store1" and "google" fail.
    val isValid = when {
        storeId == null -> false
        storeLiteral != null -> storeId == storeLiteral
        else -> {
            // Reject malformed ids and reserved store names
            val regex = Regex("[a-z][a-z0-9_]*")
            val isValidFormat = regex.matches(storeId)
            val reservedWords =
                setOf("auto", "none", "unknown", "apple", "play", "google", "horizon", "amazon")
            isValidFormat && storeId !in reservedWords
        }
    }
    if (!isValid) {
        throw IllegalArgumentException("Invalid store identity")
    }
    val transactionDate = (json["transactionDate"] as? Number)?.toDouble() ?: 0.0
    val transactionId = json["transactionId"] as? String
    val userIdAmazon = json["userIdAmazon"] as? String
    val userMarketplaceAmazon = json["userMarketplaceAmazon"] as? String
    return Purchase(
        autoRenewingAndroid = autoRenewingAndroid,
        currentPlanId = currentPlanId,
        dataAndroid = dataAndroid,
        developerPayloadAndroid = developerPayloadAndroid,
        id = id,
        ids = ids,
        isAcknowledgedAndroid = isAcknowledgedAndroid,
        isAutoRenewing = isAutoRenewing,
        isSuspendedAndroid = isSuspendedAndroid,
        obfuscatedAccountIdAndroid = obfuscatedAccountIdAndroid,
        obfuscatedProfileIdAndroid = obfuscatedProfileIdAndroid,
        packageNameAndroid = packageNameAndroid,
        pendingPurchaseUpdateAndroid = pendingPurchaseUpdateAndroid,
        productId = productId,
        purchaseState = purchaseState,
        purchaseToken = purchaseToken,
        quantity = quantity,
        signatureAndroid = signatureAndroid,
        store = platform,
        storeId = storeId,
        transactionDate = transactionDate,
        transactionId = transactionId,
        userIdAmazon = userIdAmazon,
        userMarketplaceAmazon = userMarketplaceAmazon,
    )
}

@Synchronized
public fun getDynamiteClassLoader(): ClassLoader? {
    if (cachedClassLoader == null) {
        if (loaderThread == null) {
            val mainThreadGroup = Looper.getMainLooper().thread.threadGroup
            // With no main thread group, loaderThread stays null and the method returns null
            // without a thread; a later call tries again.
            if (mainThreadGroup == null) {
                loaderThread = null
            } else {
                synchronized(Void::class.java) {
                    loaderThread = findOrStartGmsThread(mainThreadGroup)
                }
            }
        }
        if (loaderThread != null) {
            // A SecurityException while reading the loader is logged and leaves cachedClassLoader
            // null.
            synchronized(loaderThread!!) {
                try {
                    cachedClassLoader = loaderThread!!.contextClassLoader
                } catch (e: SecurityException) {
                    logFailure("Failed to get thread context classloader ", e, 41)
                }
            }
        }
    }
    return cachedClassLoader
}

/**
 * Returns null when there is no view, so a caller can tell "no view" apart from a view that did
 * not consume the event.
 */
fun dispatchTouch(event: MotionEvent, view: View?): Boolean? {
    return view?.onTouchEvent(event)
}

fun isDarkMode(context: Context): Boolean {
    // Masks out the night bits of uiMode; UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both count
    // as not dark.
    return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/** Returns a + b, throwing if the sum does not fit in an Int. */
fun checkedAdd(a: Int, b: Int): Int {
    // The sum is taken in Long so it cannot wrap; for a = Int.MAX_VALUE and b = 1 it is
    // 2147483648, which becomes -2147483648 as an Int, so the round trip differs and the function
    // throws.
    val result = a.toLong() + b
    if (result != result.toInt().toLong()) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return result.toInt()
}

/** Returns log2 of x, which must be a positive power of two. */
fun floorLog2(x: Int): Int {
    val mode = RoundingMode.UNNECESSARY
    if (x > 0) {
        when (mode) {
            // With mode fixed to UNNECESSARY, x must have a single set bit; x = 8 has 28 leading
            // zeros, giving 31 - 28 = 3, while x = 12 fails the x and (x - 1) == 0 test (12 and 11
            // = 8) and is rejected by RoundingPreconditions.
            RoundingMode.UNNECESSARY -> {
                RoundingPreconditions.checkRoundingNecessary(0 < x && x and (x - 1) == 0)
                return 31 - Integer.numberOfLeadingZeros(x)
            }

            RoundingMode.DOWN, RoundingMode.FLOOR -> return 31 - Integer.numberOfLeadingZeros(x)
            RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(
                x - 1
            )

            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val leadingZeros = Integer.numberOfLeadingZeros(x)
                val cmp = (-1257966797 ushr leadingZeros) - x
                val logFloor = 31 - leadingZeros
                return logFloor + (cmp ushr 31)
            }

            else -> throw AssertionError()
        }
    }
    // Zero and negative x reach this throw.
    throw IllegalArgumentException("x ($x) must be > 0")
}

/**
 * Maps known sub response codes 0 to 2; any other integer returns null.
 */
public fun toSubResponseCode(code: Int) = when (code) {
    0 -> SubResponseCode.NoApplicableSubResponseCode
    1 -> SubResponseCode.PaymentDeclinedDueToInsufficientFunds
    2 -> SubResponseCode.UserIneligible
    else -> null
}

/** Returns i / n, rounded toward positive infinity. */
fun divideCeil(i: Int, n: Int): Int {
    val mode = RoundingMode.CEILING
    if (n == 0) {
        throw ArithmeticException("/ by zero")
    }
    // Int division truncates toward zero, so a positive quotient that is not exact lies below the
    // ceiling, while a negative one already equals it.
    val div = i / n
    val rem = i - n * div // equals i % n
    if (rem == 0) {
        return div
    }
    val signum = 1 or (i xor n shr 31) // 1 if i and n have the same sign, else -1
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            RoundingPreconditions.checkRoundingNecessary(rem == 0)
            0
        }

        RoundingMode.DOWN -> 0

        RoundingMode.UP -> signum

        // With mode fixed to CEILING, a positive quotient is raised by one and a negative one is
        // kept: i = 7, n = 2 gives div 3, rem 1, signum 1 and result 4; i = -7, n = 2 gives div
        // -3, rem -1, signum -1 and result -3, the ceiling of -3.5.
        RoundingMode.CEILING -> if (signum < 0) 0 else signum

        RoundingMode.FLOOR -> if (signum < 0) signum else 0

        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRem = rem.absoluteValue
            val cmpRemAbsRem = absRem - (n.absoluteValue - absRem)
            if (cmpRemAbsRem == 0) {
                // exactly at half way
                when (mode) {
                    RoundingMode.HALF_UP -> signum

                    RoundingMode.HALF_DOWN -> 0

                    RoundingMode.HALF_EVEN -> (div and 1) * signum
                    else -> throw AssertionError()
                }
            } else if (cmpRemAbsRem < 0) {
                0 // closer to the smaller value
            } else {
                signum // closer to the larger value
            }
        }

        else -> throw AssertionError()
    }
    return div + increment
}
