// Kind 5 hands a ReactInstance, React Native's own (internal) class, to the host's call step.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(FrameworkAPI::class, UnstableReactNativeAPI::class)

package app.dispatch

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.util.HiddenMembers
import billing.query.QueryOperation
import callbacks.ComponentFactory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeArray
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.annotations.FrameworkAPI
import com.facebook.react.common.annotations.UnstableReactNativeAPI
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.UIManagerHelper
import com.ironsource.He
import com.ironsource.We
import com.unity3d.ads.adplayer.AdPlayer
import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires
import errors.IllegalStateError
import events.RejectedRequestEvent
import holders.ResourceHolder
import images.ImageRequest
import images.ImageResult
import images.NoDrawable
import images.Success
import java.io.PrintWriter
import java.io.StringWriter
import jobs.ExpiryHandler
import kotlin.jvm.internal.Ref.ObjectRef
import navigation.RejectionDelegate
import options.Options
import options.Resolved
import options.State
import options.Unresolved
import prefs.ExpiryKeys
import sinks.ResultSink
import storage.PreferenceReader

/**
 * A single callable whose three stored values and whose argument mean different things for each
 * kind. Each branch casts them to the types that kind expects, so building an instance with the
 * wrong kind or the wrong value types fails with a ClassCastException on the first call. Any kind
 * outside 0 to 7 falls through to the billing branch. Kinds 2, 3 and 5 return whatever the
 * forwarded call returns, kind 4 returns null, and the rest return Unit.
 */
class MultiCaseCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Builds kind 4 with the entry, group name and group key in the first three slots, which is
     * the order the kind 4 branch reads them in.
     */
    constructor(keys: ExpiryKeys, entry: String, groupName: String, groupKey: Preferences.Key<*>) : this(entry, groupName, groupKey, 4)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any?): Any? =
        when (kind) {
            // The input must be a RejectionDelegate. Its event emitter supplies the dispatcher,
            // the surface id (taken from the emitter's React context) and the view tag for the
            // rejection event.
            0 -> {
                val navState = first as NavigationState
                val request = second as NavigationStateUpdateRequest
                val reason = third as RejectionReason
                val delegate = input as RejectionDelegate
                val emitter = delegate.eventEmitter
                emitter.dispatcher.dispatch(
                    RejectedRequestEvent(
                        UIManagerHelper.getSurfaceId(emitter.reactContext),
                        emitter.tag,
                        navState,
                        request,
                        reason
                    )
                )
                Unit
            }
            // Writes an error description into the input map under "error". It holds the caller's
            // error string and code, the exception's toString, the full printed stack trace, and a
            // structured "cause" entry.
            1 -> {
                val exception = first as Exception
                val errorString = second as String
                val errorCode = third as String
                val target = input as WritableMap

                val result = Arguments.createMap()
                // printStackTrace writes into the PrintWriter, and the StringWriter collects that
                // text so the trace can be stored as one string.
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                exception.printStackTrace(pw)
                val stackTrace: String = sw.toString()
                result.putString("errorString", errorString)
                result.putString("errorException", exception.toString())
                result.putString("errorCode", errorCode)
                result.putString("errorStackTrace", stackTrace)

                val errorMap = Arguments.createMap()
                errorMap.putString("name", exception::class.java.simpleName)
                // A null message leaves out the "message" key altogether instead of storing a null
                // value.
                exception.message?.let { errorMap.putString("message", it) }

                val stackElementsArray: WritableArray = Arguments.createArray()
                // Each stack frame becomes its own map in array order, so index 0 is the innermost
                // frame. A frame with no file name is stored with a null fileName.
                for (stackTraceElement in exception.stackTrace) {
                    val stackElementMap = Arguments.createMap()
                    stackElementMap.putString("className", stackTraceElement.className)
                    stackElementMap.putString("fileName", stackTraceElement.fileName)
                    stackElementMap.putInt("lineNumber", stackTraceElement.lineNumber)
                    stackElementMap.putString("methodName", stackTraceElement.methodName)
                    stackElementsArray.pushMap(stackElementMap)
                }

                errorMap.putArray("stackElements", stackElementsArray)

                result.putMap("cause", errorMap)

                target.putMap("error", result)
                Unit
            }
            // Forwards the three stored values and the input, in that order, and returns the
            // result unchanged.
            2 -> We.n(first as We, second as ObjectRef<*>, third as Context, input as He)
            // Forwards the stored values and the Throwable input, and returns the result
            // unchanged.
            3 -> CleanUpWhenOpportunityExpires.a(first as CleanUpWhenOpportunityExpires, second as AdPlayer, third as ExpiryHandler, input as Throwable)
            // Records entry in the string set under groupKey and keeps a running count of recorded
            // entries capped below 30. It also remembers the most recently recorded entry under
            // lastKey.
            4 -> {
                val entry = first as String
                val groupName = second as String
                val groupKey = third as Preferences.Key<Set<String>>
                val preferences = input as MutablePreferences
                val defaultCount = 0L
                val countKey = ExpiryKeys.countKey
                val lastKey = ExpiryKeys.lastKey
                // If entry is the one recorded last, the count stays the same. The entry only
                // moves when ExpiryKeys finds it under a key whose name differs from groupName.
                if ((PreferenceReader.getOrDefault(preferences, lastKey, "") as String) == entry) {
                    val existingKey = ExpiryKeys.findKey(preferences, entry)
                    if (existingKey != null && existingKey.name != groupName) {
                        ExpiryKeys.removeEntry(preferences, entry)
                        val mutableSet: MutableSet<String> = HashSet(PreferenceReader.getOrDefault(preferences, groupKey, HashSet<String>()) as Collection<String>)
                        mutableSet.add(entry)
                        preferences[groupKey] = mutableSet
                    }
                } else {
                    // A repeat entry is removed from its old set first. In that case the count is
                    // written back unchanged further down, because the entry is only being moved.
                    val storedKey = ExpiryKeys.findKey(preferences, entry)
                    if (storedKey != null) ExpiryKeys.removeEntry(preferences, entry)
                    var count = PreferenceReader.getOrDefault(preferences, countKey, defaultCount) as Long
                    // At the limit, drop the lowest value from whichever set holds it
                    if (storedKey == null && count + 1L == 30L) {
                        val currentCount = PreferenceReader.getOrDefault(preferences, countKey, defaultCount) as Long
                        var lowestSet: Set<String> = HashSet()
                        var lowestKeyName = ""
                        var lowestValue: String? = null
                        for ((entryKey, value) in preferences.asMap()) {
                            if (value is Set<*>) {
                                val values: Set<String> = value as Set<String>
                                for (candidate in values) {
                                    // Strings are compared lexicographically across every
                                    // set-valued preference, including the one under groupKey.
                                    // When two candidates are equal, the first one met wins.
                                    if (lowestValue == null || lowestValue > candidate) {
                                        lowestSet = values
                                        lowestKeyName = entryKey.name
                                        lowestValue = candidate
                                    }
                                }
                            }
                        }
                        val remaining: MutableSet<String> = HashSet(lowestSet)
                        lowestValue?.let { remaining.remove(it) }
                        // The set is written back under a key rebuilt from the stored name, since
                        // only the name was kept during the scan.
                        val lowestKey: Preferences.Key<Set<String>> = stringSetPreferencesKey(lowestKeyName)
                        preferences[lowestKey] = remaining
                        count = currentCount - 1L
                        preferences[countKey] = count
                    }
                    // A new HashSet is built from the stored set so the preference receives a
                    // fresh mutable copy rather than the stored set itself.
                    val mutableSet: MutableSet<String> = HashSet(PreferenceReader.getOrDefault(preferences, groupKey, HashSet<String>()) as Collection<String>)
                    mutableSet.add(entry)
                    preferences[groupKey] = mutableSet
                    preferences[countKey] = if (storedKey != null) count else count + 1L
                    preferences[lastKey] = entry
                }
                null
            }
            // Passes the module name, method name, arguments and the ReactInstance input, by name,
            // to the ReactHostImpl member through HiddenMembers.call.
            5 -> HiddenMembers.call(ReactHostImpl::class.java, "callFunctionOnModule\$lambda\$22", first as String, second as String, third as NativeArray, input as ReactInstance)
            6 -> {
                val key = first as String
                val request = second as ImageRequest
                val callback = third as Function1<ImageResult, Unit>
                val drawable = input as Drawable
                // The drawable is delivered only while the request still has the key this callback
                // was made for and has no failure. Otherwise the result is dropped without any
                // call.
                if (key == request.key && request.failure == null) callback.invoke(Success(drawable))
                Unit
            }
            7 -> {
                val holder = first as ResourceHolder
                val key = second as String
                val options = third as Options
                val result = input as ImageResult
                // NoDrawable produces no icon and leaves the cache untouched.
                val icon: State? = if (result == NoDrawable) {
                    null
                } else {
                    // Any result that is neither NoDrawable nor Success throws
                    // IllegalStateError(0) before the cache or the callback is touched.
                    if (result !is Success) {
                        throw IllegalStateError(0)
                    }
                    val cache = holder.cache
                    val drawable = result.drawable
                    // The pair is cached even when the drawable is null. The icon state is then
                    // Unresolved instead of Resolved.
                    holder.cache = cache + Pair(key, drawable)
                    if (drawable != null) Resolved(drawable) else Unresolved
                }
                (holder.callback as ResultSink?)?.deliver(
                    key, Options(
                        options.firstState,
                        options.secondState,
                        options.thirdState,
                        options.firstFlag,
                        options.secondFlag,
                        options.style,
                        icon,
                        options.fourthState,
                        options.fifthState,
                        options.sixthState,
                        options.seventhState,
                        options.thirdFlag,
                        options.eighthState
                    )
                )
                Unit
            }
            else -> {
                // Starts an asynchronous purchase query. A ComponentFactory holding the operation
                // and the label receives the result, so this call returns before any purchases
                // arrive.
                val client = first as BillingClient
                val params = second as QueryPurchasesParams
                val label = third as String
                val operation = input as QueryOperation
                client.queryPurchasesAsync(params, ComponentFactory(operation, 6, label))
                Unit
            }
        }
}
