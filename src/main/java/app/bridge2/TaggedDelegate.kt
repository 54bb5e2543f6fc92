// ReactInstance and its context are React Native's own (internal); its JS bundle loader role reaches them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(FrameworkAPI::class, UnstableReactNativeAPI::class)

package app.bridge2

import app.util.HiddenMembers
import remote.ServiceClient
import binder.RemoteServiceProxy as ServiceProxy

import snapshot.Snapshot
import snapshot.SnapshotData

import ipc.RemoteProxy as BinderProxy
import support.SnapshotFactory
import support.SnapshotProvider

import text.Matcher
import text.MatcherIterator

import app.tasks.TaskNode
import app.tasks.TaskSupplier
import app.engagement.ValueSupplier

import future.FutureCallback

import login.LoginButton
import login.LoginEvent

import app.engagement.EventListener
import app.engagement.EventLogger
import app.engagement.NetworkHandler
import app.engagement.ResponseCallback

import lookup.IndexEntry
import lookup.IndexResolver
import lookup.Registry

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.Choreographer
import android.view.View

import app.notifee.core.model.NotificationModel

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.google.android.gms.internal.ads.AdViewFactoryState
import com.facebook.login.LoginResult
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSBundleLoaderDelegate
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.annotations.FrameworkAPI
import com.facebook.react.common.annotations.UnstableReactNativeAPI
import com.facebook.react.runtime.BridgelessReactContext
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.EventDispatcher
import com.google.android.gms.common.api.internal.i
import com.google.android.gms.common.api.internal.k
import app.notifee.core.model.a as TimestampTrigger
import com.google.android.gms.internal.ads.Te
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import screens.transition.TransitionProgressEvent

import app.ads.AdViewFactory
import app.ads.AdView
import app.flags.ConfigFlagSource

import screens.ScreenView as ScreenView2

import geometry.RectJson

import handle.NodeHandle

import parcel.ParcelHelper

import source.Source

import java.util.concurrent.ConcurrentHashMap

import config.ConfigElement
import config.ConfigKeys
import config.ConfigObject

import org.json.JSONObject

import notifications.TriggerHandler

import work.ProcessorUtil
import app.workdata.WorkData

// Multi-purpose callback: [kind] selects the behaviour, [target] holds the state it works on.
class TaggedDelegate : k<Any, Any>, SnapshotProvider, AdViewFactory, ValueSupplier,
    UserMessagingPlatform.OnConsentFormLoadFailureListener, TaskSupplier, FacebookCallback<Any?>, ResponseCallback, EventListener,
    IndexResolver, JSBundleLoaderDelegate, FutureCallback {

    /**
     * Only onSuccess and provide branch on this value at run time; every other method simply casts
     * target to the type it needs, so calling a method on a delegate built for a different kind
     * fails with a cast exception.
     */
    @JvmField
    val kind: Int

    /**
     * Set by the constructors and never replaced inside this class; for the kind 10 delegate it is
     * a reusable buffer, and for the detent delegate it is the validated list.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so any method that casts target fails until a caller assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Only the source is kept as target; the holder argument is not stored.
     */
    constructor(source: Source, holder: i) {
        kind = 21
        target = source
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The list is copied before it is assigned, so later changes to the caller's list do not alter
     * the stored detents.
     */
    constructor(rawDetents: List<Double>) {
        kind = 29
        val detents = rawDetents.toList()
        // Target is assigned before validation because isAutoDetent, called below, reads the
        // detents from target.
        target = detents
        if (detents.isEmpty()) {
            throw IllegalArgumentException("[RNScreens] At least one detent must be provided.")
        }
        if (detents.size > 3) {
            throw IllegalArgumentException("[RNScreens] Maximum of 3 detents supported, got ${detents.size}.")
        }
        // The auto form, a single -1.0, skips the range and order checks; any other list must pass
        // both.
        if (!isAutoDetent()) {
            for (detent in detents) {
                require(detent in 0.0..1.0) { "[RNScreens] Detent values must be within 0.0 and 1.0, got $detent." }
            }

            val detentsAsDoubles = target as List<Double>

            // Distinct plus sorted equals the list only when it is strictly ascending: [0.2, 0.5]
            // passes, [0.5, 0.2] fails because sorting reorders it, and [0.3, 0.3] fails because
            // distinct shrinks it to [0.3].
            require(detentsAsDoubles == detentsAsDoubles.distinct().sorted()) {
                "[RNScreens] Detents must be sorted in strictly ascending order."
            }
        }
    }

    constructor(screen: ScreenView2) {
        kind = 23
        target = screen
    }

    /**
     * Chooses a default target for the kinds listed; any other kind value gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> target = Choreographer.getInstance()
            // A two-int buffer reused by getFrameJson for screen coordinates.
            10 -> target = IntArray(2)
            15 -> target = Bundle()
            19 -> target = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            24 -> target = ConcurrentHashMap<Any, Any>()
            25 -> target = LinkedHashMap<Any, Any>()
            else -> target = HashSet<Any>()
        }
    }

    /**
     * Only the resolver is kept and becomes the target that indexOf delegates to; the registry is
     * not stored.
     */
    constructor(registry: Registry, resolver: IndexResolver) {
        kind = 16
        target = resolver
    }

    /**
     * Target must be a SnapshotFactory, and whatever it creates must be SnapshotData or the cast
     * throws.
     */
    override fun createSnapshot(): Any {
        val result = (target as SnapshotFactory).create()
        return Snapshot(result as SnapshotData)
    }

    // Writes the target parcelable and sends it to the service as a one-way call (code 1).
    override fun accept(k0: Any, completer: Any) {
        // The completer is completed only after transact returns; if transact throws, the
        // exception propagates and the task is left unfinished here.
        val source = completer as TaskCompletionSource<Void?>
        val service: BinderProxy = (k0 as ServiceClient).getService() as ServiceProxy
        val data = target as com.google.android.gms.common.internal.q_2
        val parcel = Parcel.obtain()
        // The interface token goes first so the remote side can check the descriptor before
        // reading the parcelable.
        parcel.writeInterfaceToken(service.descriptor)
        ParcelHelper.writeParcelable(parcel, data)
        try {
            // No reply parcel is passed because flag 1 is the one-way flag, so no result comes
            // back.
            service.remote.transact(1, parcel, null, 1)
        } finally {
            // Recycled in finally so the pooled parcel is returned even when transact throws.
            parcel.recycle()
        }
        source.setResult(null)
    }

    override fun indexOf(item: Any?): Int {
        val entry = item as IndexEntry
        // Looks up by the id of the entry's key, not by the entry itself, using the resolver held
        // as target.
        return (target as IndexResolver).indexOf(entry.key.getId())
    }

    /**
     * Returns an all-zero rectangle for a null view; otherwise it fills the shared two-int buffer
     * with the view's on-screen position and pairs it with the view's current size, so overlapping
     * calls on one delegate would share that buffer.
     */
    fun getFrameJson(view: View?): JSONObject {
        val location = target as IntArray
        if (view == null) {
            return RectJson.create(0, 0, 0, 0)
        }
        val width = view.getWidth()
        val height = view.getHeight()
        view.getLocationOnScreen(location)
        return RectJson.create(location[0], location[1], width, height)
    }

    override fun createAdView(
        adPlacement: Te,
        rect: Rect,
    ): AdView {
        val config = (target as AdViewFactoryState)

        // The flag source is created on the first call and stored back into the target state, so
        // every later view built from the same state reuses it.
        if (config.g == null) {
            config.g = ConfigFlagSource(0.toByte(), 7)
        }
        return AdView(
                config.g,
                adPlacement,
                rect,
                config.d,
        )
    }

    override fun reportError(
        logTag: String?,
        message: Int,
        throwable: Throwable?,
        exception: ByteArray?,
        flags: Map<*, *>?,
    ) {
        (target as NetworkHandler)
                .handleResponse(logTag, message, throwable, exception, flags)
    }

    fun toJsonMap(): ConfigObject {
        // Target must be a LinkedHashMap, as the kind 25 constructor provides, so insertion order
        // is kept.
        return ConfigObject(target as LinkedHashMap<String, ConfigKeys>)
    }

    fun dispatchScrollEvent(position: Float, width: Boolean, height: Boolean) {
        val screenView = target as ScreenView2
        // Position is clamped to 0..1 before choosing the code: -0.2 becomes 0.0 and gives 1, 1.4
        // becomes 1.0 and gives 2, and 0.5 gives 3.
        val resultPosition = position.coerceIn(0.0f, 1.0f)
        val direction = when (resultPosition) {
            0.0f -> 1
            1.0f -> 2
            else -> 3
        }

        val direction2 = direction.toShort()
        val reactEventDispatcher: EventDispatcher? = screenView.getReactEventDispatcher()
        // With no dispatcher attached to the screen, the event is dropped without error.
        if (reactEventDispatcher != null) {
            reactEventDispatcher.dispatchEvent(
                TransitionProgressEvent(UIManagerHelper.getSurfaceId(screenView), screenView.getId(), resultPosition, width, height, direction2)
            )
        }
    }

    /**
     * Sends the same loginFinished payload shape as onCancel and onSuccess, with the exception
     * text as error and isCancelled false, but without permission arrays.
     */
    override fun onError(error: FacebookException) {
        val payload: WritableMap = Arguments.createMap()
        payload.putString("type", "loginFinished")
        payload.putString("error", error.toString())
        val result: WritableMap = Arguments.createMap()
        result.putBoolean("isCancelled", false)
        payload.putMap("result", result)
        val loginButton = target as LoginButton
        val reactContext = loginButton.getContext() as ReactContext
        loginButton.dispatcher.dispatchEvent(LoginEvent(UIManagerHelper.getSurfaceId(reactContext), loginButton.getId(), payload))
    }

    fun isAutoDetent(): Boolean {
        val detents = target as List<*>
        // Only a one-element list holding -1.0 counts as auto: [-1.0] is auto, [0.5] is not.
        return detents.size == 1 && (detents[0] as Number).toDouble() == -1.0
    }

    override fun logEvent(eventName: String?, eventParams: Bundle, callback: String?) {
        val logger = target as EventLogger
        // Any non-empty event name throws; only null or empty names are logged, under fixed names,
        // and the callback argument is not used.
        if (!TextUtils.isEmpty(eventName)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.log("auto", eventParams, "_err")
    }

    fun newMatcherIterator(matcher: Matcher, input: CharSequence): Iterator<*> {
        // Passes this delegate to the iterator along with the matcher and input.
        return MatcherIterator(this, matcher, input)
    }

    fun computeDetentHeight(height: Int): Int {
        val detents = target as List<*>
        // Uses the last detent, which the constructor guarantees is the largest; with [0.25, 0.75]
        // and height 800 the result is 600, and the fraction is truncated toward zero.
        return ((detents[detents.size - 1] as Number).toDouble() * height).toInt()
    }

    override fun loadScriptFromAssets(assetManager: AssetManager, assetURL: String, loadSynchronously: Boolean) {
        // The context's source URL is set before the bundle loads; loadSynchronously is not used.
        instanceContext().setSourceURL(assetURL)
        loadBundle("loadJSBundleFromAssets", assetManager, assetURL)
    }

    override fun loadScriptFromFile(fileName: String, sourceURL: String, loadSynchronously: Boolean) {
        instanceContext().setSourceURL(sourceURL)
        loadBundle("loadJSBundleFromFile", fileName, sourceURL)
    }

    override fun loadSplitBundleFromFile(fileName: String, sourceURL: String) {
        // Unlike the other two loaders, this one leaves the context's source URL unchanged.
        loadBundle("loadJSBundleFromFile", fileName, sourceURL)
    }

    fun putElement(key: String, element: ConfigKeys): ConfigElement? {
        // Returns the value previously stored under the key, or null if there was none.
        return (target as LinkedHashMap<String, Any>).put(key, element) as ConfigElement?
    }

    /**
     * Reports cancellation as isCancelled true with a null error.
     */
    override fun onCancel() {
        val payload: WritableMap = Arguments.createMap()
        payload.putString("type", "loginFinished")
        payload.putString("error", null)
        val result: WritableMap = Arguments.createMap()
        result.putBoolean("isCancelled", true)
        payload.putMap("result", result)
        val loginButton = target as LoginButton
        val reactContext = loginButton.getContext() as ReactContext
        loginButton.dispatcher.dispatchEvent(LoginEvent(UIManagerHelper.getSurfaceId(reactContext), loginButton.getId(), payload))
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        // A form load failure is handed to the dismissed listener held as target, so both outcomes
        // reach the same handler with the error.
        return (target as ConsentForm.OnConsentFormDismissedListener)
            .onConsentFormDismissed(formError)
    }

    override fun onFailure(throwable: Throwable) {}

    override fun onSuccess(value: Any?) {
        when (kind) {
            // Kind 11 treats the value as a login result; every other kind treats it as a list of
            // work items.
            11 -> {
                val loginResult = value as LoginResult
                val payload: WritableMap = Arguments.createMap()
                payload.putString("type", "loginFinished")
                payload.putString("error", null)
                val result: WritableMap = Arguments.createMap()
                result.putBoolean("isCancelled", false)
                val loginButton = target as LoginButton
                // Recently granted and denied permissions are converted through the button before
                // being put into the result map.
                result.putArray("grantedPermissions", Arguments.fromJavaArgs(LoginButton.permissionsArray(loginButton, loginResult.recentlyGrantedPermissions)))
                result.putArray("declinedPermissions", Arguments.fromJavaArgs(LoginButton.permissionsArray(loginButton, loginResult.recentlyDeniedPermissions)))
                payload.putMap("result", result)
                val reactContext = loginButton.getContext() as ReactContext
                loginButton.dispatcher.dispatchEvent(LoginEvent(UIManagerHelper.getSurfaceId(reactContext), loginButton.getId(), payload))
            }
            else -> {
                for (job in value as List<WorkData>) {
                    val notificationBytes = job.notification
                    // Jobs missing either the notification or the trigger bytes are skipped.
                    if (notificationBytes != null) {
                        val triggerBytes = job.trigger ?: continue

                        val triggerData = ProcessorUtil.toBundle(triggerBytes)
                        val messageData = ProcessorUtil.toBundle(notificationBytes)
                        val message = NotificationModel(messageData)

                        // Only triggers whose type reads as 0 continue to scheduling.
                        if (ProcessorUtil.toInt(triggerData.get("type")) != 0) {
                            continue
                        }

                        val trigger = TimestampTrigger(triggerData)
                        // Triggers whose flag is false are skipped instead of scheduled.
                        if (!trigger.d) {
                            continue
                        }
                        TriggerHandler.schedule(message, trigger)
                    }
                }
            }
        }
    }

    override fun setSourceURLs(deviceURL: String, remoteURL: String) {
        // Only the device URL is applied; the remote URL is not used.
        instanceContext().setSourceURL(deviceURL)
    }

    // ReactInstance keeps its context and its native bundle loaders private.
    private fun instanceContext(): BridgelessReactContext =
        HiddenMembers.get(ReactInstance::class.java, target, "context") as BridgelessReactContext

    // Its source URL's setter is React Native's internal.
    private fun BridgelessReactContext.setSourceURL(url: String) {
        // The method is looked up by reflection on every call, with a String parameter.
        BridgelessReactContext::class.java.getMethod("setSourceURL", String::class.java).invoke(this, url)
    }

    private fun loadBundle(loader: String, source: Any, sourceURL: String) {
        // The loader name must match a method on ReactInstance that takes the source and the
        // source URL, and target must be a ReactInstance.
        HiddenMembers.call(ReactInstance::class.java, loader, target as ReactInstance, source, sourceURL)
    }

    override fun provide(): Any? {
        when (kind) {
            // Kind 7 wraps the inner node of the target in a new handle; any other kind returns
            // target as it is.
            7 -> {
                val node = target as TaskNode
                return NodeHandle(node.inner as TaskNode, 7)
            }
            else -> return target
        }
    }

    companion object {
        /**
         * Volatile, so a delegate assigned on one thread is visible to readers on others; nothing
         * in this class assigns it.
         */
        @Volatile
        @JvmField
        var instance: TaggedDelegate? = null
    }
}
