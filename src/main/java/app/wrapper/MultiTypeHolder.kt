// kotlinx.serialization's CharsetReader and the Facebook SDK's app event classes are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.wrapper

import analytics.AnalyticsFlags
import analytics.AnalyticsService
import analytics.ConsentCodes
import analytics.ConsentState
import analytics.SessionController
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.BaseBundle
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.util.HiddenMembers
import com.facebook.imagepipeline.animated.factory.AnimatedImageFactoryImpl
import kotlin.coroutines.Continuation
import com.facebook.common.memory.MemoryTrimmable
import kotlinx.serialization.json.internal.CharsetReader
import kotlinx.serialization.json.internal.ByteArrayPool8k
import kotlinx.serialization.json.internal.ByteArrayPoolBase
import java.nio.ByteBuffer
import com.facebook.animated.gif.GifImage
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.react.uimanager.UIManagerModule
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import consent.ConsentClient
import consent.ConsentRequester
import consent.ConsentStore
import app.collections.Factory as InstanceFactory
import com.facebook.imagepipeline.decoder.DecodeException
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.decoder.DefaultImageDecoder
import device.DeviceCategories
import display.DisplayCategories
import display.DisplayUiMode
import enums.EnumOrdinals
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.google.android.play.integrity.internal.ax as CachedProvider
import com.google.android.play.integrity.internal.az as ContextModule
import com.google.android.play.core.integrity.au as ContextFactory
import com.google.android.play.core.integrity.bp as CompositeProvider
import com.google.android.play.core.integrity.bu as StandardHolder
import com.google.android.play.core.integrity.ba as LinkedProvider
import com.google.android.datatransport.runtime.dagger.internal.Factory
import app.io.ChannelSource
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.logging.FLog
import memory.TrimRegistry
import omid.OmidJson
import omid.OmidSwitchMap
import omid.OmidUiMode
import omsdk.OmsdkJson
import omsdk.OmsdkSwitchMap
import omsdk.SessionConfig
import com.facebook.imagepipeline.common.ImageDecodeOptions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.facebook.imagepipeline.platform.PlatformDecoder
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormat
import app.callables.ObjectPool
import app.value.ValueHolder
import com.facebook.common.references.CloseableReference
import com.facebook.common.references.CloseableReference.LeakHandler
import com.facebook.common.references.SharedReference
import app.crash.CrashReporter
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState
import com.facebook.internal.AttributionIdentifiers
import text.TextStyleUpdater
import text.TypefaceCallback
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.CountDownLatch
import javax.inject.Provider

/**
 * Holds a single [target] whose meaning depends on [kind].
 */
class MultiTypeHolder : ImageDecoder, InstanceFactory, ConsentInformation.OnConsentInfoUpdateFailureListener,
    ObjectPool, LeakHandler, UIManagerModule.CustomEventNamesResolver, ChannelSource, Factory<Any>, org.chromium.net.c_2, TrimRegistry, TypefaceCallback,
    OnFailureListener, OnCompleteListener<Any> {
    /**
     * Selects how target is read. Only decode, create and createDeviceInfo branch on kind. Every
     * other method casts target straight to the type it needs, so calling a method that does not
     * fit the holder's kind ends in a cast exception, not a no-op.
     */
    val kind: Int
    /**
     * Set once by each constructor. It stays null for any kind the Int-only constructor does not
     * match.
     */
    var target: Any? = null

    /**
     * Stores both values exactly as given. Nothing checks that target has the type the chosen kind
     * expects. Callers such as ofFirstChar rely on passing a matching pair.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds a chain of integrity providers from the context and stores the outer one as target,
     * with kind fixed at 0. The same composite value is handed to both StandardHolder and
     * LinkedProvider, so the two layers share one composite rather than each building its own.
     */
    constructor(context: Context) {
        kind = 0
        val module = ContextModule.b(context)
        val rootProvider = CachedProvider.b(Bindings.rootProvider)
        val settings = Bindings.defaultSettings
        val factory = ContextFactory(module, settings)
        val composite = CachedProvider.b(CompositeProvider(module, rootProvider, factory, settings))
        val held = CachedProvider.b(StandardHolder(composite))
        this.target = CachedProvider.b(LinkedProvider(composite, held))
    }

    /**
     * Only kinds 18, 15 and 14 get a target here. Any other kind leaves target null until it is
     * assigned later.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {

            // Uses an identity-keyed set, so bitmaps are tracked by reference, not by equals.
            // get(i) adds to this set and release removes from it.
            18-> target = Collections.newSetFromMap(IdentityHashMap<Bitmap, Boolean>())

            // Map from AccessTokenAppIdPair to SessionEventsState. The @Synchronized event methods
            // read and fill it, so they all lock on this holder.
            15 -> target = HashMap<Any, Any>()

            // Opens the private preferences file of the Facebook SDK's application context. The
            // SDK must already have a context when this kind is built.
            14 -> {
                target = FacebookSdk.getApplicationContext().getSharedPreferences(
                    "com.facebook.AuthenticationTokenManager.SharedPreferences",
                    Context.MODE_PRIVATE,
                )

            }
        }

    }

    /**
     * Kind 24 starts with a ValueHolder set to false. The config argument is not stored.
     */
    constructor(config: SessionConfig) {
        kind = 24
        this.target = ValueHolder(false)
    }

    /**
     * Rejects a null bundle with an NPE labelled "data". It then stores a copy, so later edits to
     * the caller's bundle do not reach the notification getters.
     */
    constructor(bundle: Bundle?) {
        kind = 17
        if (bundle == null) {
            throw NullPointerException("data")
        }
        this.target = (Bundle(bundle))
    }

    /**
     * releaseByteArrayToPool relies on this kind's CharsetReader.
     */
    constructor(stream: InputStream) {
        // The reader decodes the stream as UTF-8. releaseByteArrayToPool later reads its
        // byteBuffer.
        this.kind = 22
        this.target = CharsetReader(stream, Charsets.UTF_8)
    }

    /**
     * Returns a new Bundle that keeps only the "from" key and keys starting with "google.c.a.". It
     * loops over the original's keys and removes from the copy, so the stored bundle is never
     * changed. For example, {from, google.c.a.e, gcm.n.title} gives {from, google.c.a.e}.
     */
    fun filterNonEssentialKeys(): Bundle {
        val target1 = target as Bundle
        val bundle = Bundle(target1)

        for (string in target1.keySet()) {
            if (!string.startsWith("google.c.a.") && string != "from") {
                bundle.remove(string)
            }
        }
        return bundle
    }


    /**
     * Hands the reader's byte array back to ByteArrayPool8k. It reads the buffer, the pool's
     * bytesTotal and its arrays deque through HiddenMembers.
     */
    fun releaseByteArrayToPool() {
        val target = target as CharsetReader
        val array = (HiddenMembers.get(CharsetReader::class.java, target, "byteBuffer") as ByteBuffer).array()
        val pooledSize: Int
        val pool = ByteArrayPool8k
        // The size check, the bytesTotal update and the addLast all run while holding the pool's
        // monitor, so no other block locking the pool can run between them.
        synchronized(pool)
        {
            pooledSize = HiddenMembers.get(ByteArrayPoolBase::class.java, pool, "bytesTotal") as Int
            // The array is pooled only while array size plus bytesTotal stays below
            // MAX_CHARS_IN_POOL. Otherwise nothing is stored and the array is simply dropped.
            if (array.size + pooledSize < (HiddenMembers.call(HiddenMembers.type("kotlinx.serialization.json.internal.ArrayPoolsKt"), "access\$getMAX_CHARS_IN_POOL\$p") as Int)) {
                HiddenMembers.set(ByteArrayPoolBase::class.java, pool, "bytesTotal", (pooledSize + array.size / 2))
                (HiddenMembers.get(ByteArrayPoolBase::class.java, pool, "arrays") as ArrayDeque<ByteArray>).addLast(array)
            }
        }
    }

    /**
     * Uses the current wall-clock time to test for a timed-out session. On timeout it always marks
     * a session as pending, but it starts one right away only when the process is in the
     * foreground.
     */
    fun checkForegroundSession() {
        val target1 = target as SessionController
        target1.ensureReady()
        val target = target1.service as AnalyticsService
        val preferences = target.preferences
        AnalyticsService.checkComponent(preferences)
        if (preferences.isSessionTimedOut(System.currentTimeMillis())) {
            val currentPreferences = target.preferences
            AnalyticsService.checkComponent(currentPreferences)
            currentPreferences.sessionPending.set(true)
            // getMyMemoryState fills this info for the calling process. Importance 100 is
            // RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                val logger = target.logger
                AnalyticsService.checkLogger(logger)
                logger.verbose.log("Detected application was in foreground");
                // The elapsed-realtime argument is SystemClock.elapsedRealtime() only when the
                // elapsedRealtimeSessions flag is on. Otherwise it is 0L.
                startNewSession(
                    System.currentTimeMillis(),
                    if (target.config.isFlagEnabled(
                            null,
                            AnalyticsFlags.elapsedRealtimeSessions,
                        )
                    ) SystemClock.elapsedRealtime() else 0L,
                )
            }
        }
    }


    /**
     * Counts down whether the task succeeded or failed, so a waiting thread is released either
     * way.
     */
    override fun onComplete(task: Task<Any>) {
        // Wake up the thread waiting on the latch.
        (target as CountDownLatch).countDown()
    }


    /**
     * l is the activity time in milliseconds. A timeout sets sessionPending and resets the session
     * tracker. The timeout test runs before lastActiveTime is overwritten with l, and
     * lastActiveTime is updated on every tick.
     */
    fun handleTimeTick(l: Long, elapsedRealtime: Long) {
        val target1 = target as SessionController
        target1.ensureReady()
        target1.ensureInitialized()
        val target = target1.service as AnalyticsService
        val preferences = target.preferences
        AnalyticsService.checkComponent(preferences)
        if (preferences.isSessionTimedOut(l)) {
            AnalyticsService.checkComponent(preferences)
            preferences.sessionPending.set(true)
            target.sessionTracker().reset()
        }
        AnalyticsService.checkComponent(preferences)
        preferences.lastActiveTime.set(l)
        // This also catches a pending flag left by an earlier call, such as checkForegroundSession
        // in the background case, so the session starts on the next tick.
        if (preferences.sessionPending.get()) {
            startNewSession(l, elapsedRealtime)
        }
    }

    /**
     * Does nothing unless the service is enabled. It records l as the last activity time, derives
     * the session id and sets it as the "_sid" user property. It stores the id and clears pending,
     * then logs an "_s" event, plus "_ssr" when a first referrer exists.
     */
    fun startNewSession(l: Long, elapsedRealtime: Long) {
        val target1 = target as SessionController
        target1.ensureReady()
        val target = target1.service as AnalyticsService
        if (target.isEnabled()) {
            val preferences = target.preferences
            AnalyticsService.checkComponent(preferences)
            preferences.lastActiveTime.set(l)
            // This value is only logged. The events use the l and elapsedRealtime arguments.
            val sessionStart = SystemClock.elapsedRealtime()
            val logger = target.logger
            AnalyticsService.checkLogger(logger)
            logger.verbose.logValue(sessionStart, "Session started, time")
            // The session id is l in whole seconds, with the remainder dropped. For example, l =
            // 12_345 gives 12.
            val sessionId = l / 1000
            val m = target.eventLogger
            AnalyticsService.checkEventLogger(m)
            m.setUserProperty(l, sessionId, "auto", "_sid")
            AnalyticsService.checkComponent(preferences)
            preferences.sessionId.set(sessionId)
            preferences.sessionPending.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            AnalyticsService.checkEventLogger(m)
            m.logEvent(l, elapsedRealtime, bundle, "auto", "_s")
            val e = preferences.firstReferrer.get()
            // "_ssr" carries the stored first referrer under "_ffr". It is skipped when the
            // referrer is null or empty.
            if (!TextUtils.isEmpty(e)) {
                val bundle1 = Bundle()
                bundle1.putString("_ffr", e)
                AnalyticsService.checkEventLogger(m)
                m.logEvent(l, elapsedRealtime, bundle1, "auto", "_ssr")
            }
        }
    }

    /**
     * Removes the bitmap from the tracking set before recycling it. After this call the bitmap's
     * pixels can no longer be used.
     */
    override fun release(value: Any) {
        val bitmap = value as Bitmap
        (target as MutableSet<Bitmap>).remove(bitmap)
        bitmap.recycle()
    }

    /**
     * No stack trace is asked for here. reportLeak still handles a null stackTrace by logging an
     * empty stack section.
     */
    override fun requiresStacktrace(): Boolean = false

    /**
     * Logs a warning with the identity hashes of this holder and of the reference in hex, plus the
     * held value's class name, or "<value is null>".
     */
    override fun reportLeak(reference: SharedReference<Any>, stackTrace: Throwable?) {
        val value = reference.get()
        val typeName = if (value != null) value.javaClass.name else "<value is null>"
        FLog.w(
            "Fresco",
            "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
            System.identityHashCode(this),
            System.identityHashCode(reference),
            typeName,
            if (stackTrace == null) "" else Log.getStackTraceString(stackTrace),
        )
    }

    /**
     * Registration is ignored, and so are unregister and onTrim.
     */
    override fun register(item: MemoryTrimmable) {
        // Nothing is tracked.
    }

    override fun decode(
        image: EncodedImage,
        length: Int,
        quality: QualityInfo,
        options: ImageDecodeOptions,
    ): CloseableImage? {
        // Kind 2 decodes animated GIFs through AnimatedFactoryV2Impl. Every other kind treats
        // target as a DefaultImageDecoder and picks a path by image format.
        when (kind) {
            2 -> {
                val factory = target as AnimatedFactoryV2Impl
                // The animated decoder is built lazily on first use and then reused (the factory's
                // own getAnimatedImageFactory step).
                val decoder = HiddenMembers.call(AnimatedFactoryV2Impl::class.java, "getAnimatedImageFactory", factory)
                // This checks the static GIF decoder of AnimatedImageFactoryImpl, and it does so
                // before the buffer is touched. If that decoder is missing, decoding fails with
                // UnsupportedOperationException.
                if (HiddenMembers.get(AnimatedImageFactoryImpl::class.java, null, "sGifAnimatedImageDecoder") == null) {
                    throw UnsupportedOperationException("To encode animated gif please add the dependency to the animated-gif module")
                }
                // Throws an NPE when the image has no byte buffer reference. Once obtained, the
                // reference is closed in the finally block, on success or failure alike.
                val bufferRef = image.byteBufferRef!!
                try {
                    val buffer = bufferRef.get() as PooledByteBuffer
                    // Uses the direct ByteBuffer when the pooled buffer exposes one. Otherwise it
                    // reads from native memory using the buffer's pointer and size.
                    val gifImage = if (buffer.byteBuffer != null) {
                        GifImage.createFromByteBuffer(buffer.byteBuffer!!, options)
                    } else {
                        GifImage.createFromNativeMemory(buffer.nativePtr, buffer.size(), options)
                    }
                    return HiddenMembers.call(
                        AnimatedImageFactoryImpl::class.java, "getCloseableImage",
                        decoder, image.source, options, gifImage, options.animatedBitmapConfig,
                    ) as CloseableImage
                } finally {
                    bufferRef.close()
                }
            }

            else -> {
                // Metadata is parsed before each property read, so the format, size, rotation and
                // orientation are filled in before use.
                image.parseMetaData()
                val format = image.imageFormat
                val decoders = target as DefaultImageDecoder
                var result: CloseableImage? = null
                // For JPEG, the platform decoder is called directly, and a null bitmap reference
                // fails with an NPE. If building the static bitmap throws, the reference is closed
                // with closeSafely and the error is rethrown. On success it is closed after the
                // static bitmap is built.
                if (format == DefaultImageFormats.JPEG) {
                    val bitmapRef = (HiddenMembers.get(DefaultImageDecoder::class.java, decoders, "mPlatformDecoder") as PlatformDecoder)
                        .decodeJPEGFromEncodedImage(image, options.bitmapConfig, null, length)!!
                    try {
                        image.parseMetaData()
                        val rotationAngle = image.rotationAngle
                        image.parseMetaData()
                        val exifOrientation = image.exifOrientation
                        val staticImage = CloseableStaticBitmap.of(bitmapRef, quality, rotationAngle, exifOrientation)
                        result = staticImage
                        // is_rounded is stored only when the image's known extras accept that key.
                        staticImage.putExtra("is_rounded", false)
                    } catch (th: Throwable) {
                        CloseableReference.closeSafely(bitmapRef)
                        throw th
                    }
                    bitmapRef.close()
                } else {
                    // A GIF needs a known width and height, where -1 means unknown. It goes to the
                    // animated GIF decoder when one is set, else to decodeStaticImage. If a size
                    // is unknown, a DecodeException is thrown.
                    if (format == DefaultImageFormats.GIF) {
                        image.parseMetaData()
                        if (image.width != -1) {
                            image.parseMetaData()
                            if (image.height != -1) {
                                val primaryDecoder = HiddenMembers.get(DefaultImageDecoder::class.java, decoders, "mAnimatedGifDecoder") as ImageDecoder?
                                return if (primaryDecoder != null) {
                                    primaryDecoder.decode(image, length, quality, options)
                                } else {
                                    decoders.decodeStaticImage(image, options)
                                }
                            }
                        }
                        throw DecodeException("image width or height is incorrect", image)
                    }
                    // Animated WebP falls back to a static decode when no animated WebP decoder is
                    // set.
                    if (format == DefaultImageFormats.WEBP_ANIMATED) {
                        val secondaryDecoder = HiddenMembers.get(DefaultImageDecoder::class.java, decoders, "mAnimatedWebPDecoder") as ImageDecoder?
                        result = if (secondaryDecoder != null) {
                            secondaryDecoder.decode(image, length, quality, options)
                        } else {
                            decoders.decodeStaticImage(image, options)
                        }
                    } else if (format == DefaultImageFormats.BINARY_XML) {
                        // Without an XML decoder, result stays null and decode returns null for
                        // binary XML.
                        val optionalDecoder = HiddenMembers.get(DefaultImageDecoder::class.java, decoders, "mXmlDecoder") as ImageDecoder?
                        if (optionalDecoder != null) {
                            result = optionalDecoder.decode(image, length, quality, options)
                        }
                    } else {
                        // Only ImageFormat.UNKNOWN is rejected. Every other format, including
                        // JPEG-like formats not matched above, goes to decodeStaticImage.
                        if (format == ImageFormat.UNKNOWN) {
                            throw DecodeException("unknown image format", image)
                        }
                        result = decoders.decodeStaticImage(image, options)
                    }
                }
                return result
            }
        }
    }

    @Throws(IOException::class)
    override fun openChannel(): FileChannel {
        // A statSize of -1 means the descriptor is not a regular file. It is closed before the
        // exception is thrown so it is not left open. On success, closing the returned channel's
        // stream closes the descriptor.
        val descriptor = target as ParcelFileDescriptor
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    override fun unregister(item: MemoryTrimmable) {
        // Nothing is tracked.
    }

    override fun onTypefaceRetrieved(typeface: Typeface) {
        val updater = target as TextStyleUpdater
        // Refreshes the style only when applyTypeface reports a change.
        if (updater.applyTypeface(typeface)) {
            updater.refresh(false)
        }
    }

    /**
     * The provider's context is fetched again on every call, so each schema manager uses whatever
     * context the provider returns at that time.
     */
    override fun get(): Any {
        val context = (target as Provider<*>).get() as Context
        // Each call builds a new event store schema from the provider's current context.
        return SchemaManager_Factory.newInstance(context, "com.google.android.datatransport.events", EventStoreModule_SchemaVersionFactory.schemaVersion())
    }

    override fun onRelease() {
        // Nothing to release.
    }

    override fun onTrim(item: MemoryTrimmable) {
        // Nothing is tracked.
    }

    /**
     * Needs a BaseBundle target, which is the kind 17 holder. The legacy key is tried only when
     * the exact key is missing. For example, a missing "gcm.n.title" falls back to
     * "gcm.notification.title". If neither key exists, getString returns null.
     */
    fun getStringValue(key: String): String? {
        var key = key
        val target = target as BaseBundle
        // Fall back to the legacy "gcm.notification." prefix.
        if (!target.containsKey(key) && key.startsWith("gcm.n.")) {
            val key1 = key.replace("gcm.n.", "gcm.notification.")
            if (target.containsKey(key1)) {
                key = key1
            }
        }
        return target.getString(key)
    }

    override fun create(): Any
    {
        // Kind 4 builds from a ValueHolder; every other kind expects an InstanceFactory.
        when (kind) {
            4 -> {

                // The Application is taken from the holder's stored value, not created here.
                return ConsentStore(
                    (target as ValueHolder).value as Application,
                )
            }

            else -> {
                // Calls the wrapped factory's create each time, so each ConsentClient gets
                // whatever that factory returns on that call.
                return ConsentClient(
                    (target as InstanceFactory).create() as Application,
                )
            }
        }
    }

    /**
     * True for "1", or for "true" in any case via Boolean.parseBoolean. A missing key gives null,
     * which parses to false.
     */
    fun getBooleanValue(key: String): Boolean {
        val value: String?
        return "1" == getStringValue(key).also { value = it } ||
      java.lang.Boolean.parseBoolean(value)
    }

    @Synchronized
    fun getTotalEventCount(): Int {
        // Adds up the accumulated event counts of every stored session state. A state marked as
        // crashing counts 0, and so does one whose list read throws; that failure is reported
        // through CrashReporter.
        var totalEvents = 0

        for (session in (target as HashMap<*, *>).values) {
            val state = session as SessionEventsState
            var size = 0
            // Each state's own monitor is held while its list size is read, in addition to this
            // holder's lock.
            synchronized(state) {
                if (!CrashReporter.isCrashing(state)) {
                    try {
                        size = (HiddenMembers.get(SessionEventsState::class.java, state, "accumulatedEvents") as List<*>).size
                    } catch (th: Throwable) {
                        CrashReporter.report(state, th)
                    }
                }
            }
            totalEvents += size
        }

        return totalEvents
    }

    /**
     * Returns null for a missing or empty value. An unparsable value is logged under the stripped
     * key and also gives null. For example, "12" gives 12 and "1.5" gives null.
     */
    fun getIntegerValue(key: String): Int? {
        val value = getStringValue(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return value!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int")
                return null
            }
        }
        return null
    }
    /**
     * Same contract as getIntegerValue. A missing or empty string gives null, and malformed JSON
     * is logged and gives null.
     */
    fun getJsonArrayValue(key: String): JSONArray? {
        val value = getStringValue(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default")
                return null
            }
        }
        return null
    }

    fun getLightSettings(): IntArray? {
        // Accepts exactly three elements: a color string, then two ints. For example, ["#FF0000",
        // 100, 200] gives {parsed red, 100, 200}.
        val jsonArray = getJsonArrayValue("gcm.n.light_settings") ?: return null

        // lightSettings should contain 3 fields
        val intArray = IntArray(3)
        try {
            if (jsonArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // The first index should be a color String which we will have to parse to get the color
            // RGB value
            val alpha = 0xFF shl 24 // opaque
            // Color.parseColor throws IllegalArgumentException for an unknown color. The second
            // catch logs that and returns null.
            intArray[0] = Color.parseColor(jsonArray.optString(0))
            if (intArray[0] == alpha) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            // The second and third indexes should be ints
            intArray[1] = jsonArray.optInt(1)
            intArray[2] = jsonArray.optInt(2)
        } catch (ex: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings")
            return null
        } catch (ex: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + ex.message + ". Skipping setting LightSettings")
            return null
        }
        return intArray
    }

    /**
     * @param keyPrefix
     *         The prefix of the keys in the Notification block.
     * @return the localization format arguments, or null if none are present.
     */
    fun getLocalizedArgs(keyPrefix: String): Array<Any?>? {
        // Reads "<prefix>_loc_args" as a JSON array. optString turns each element into a string,
        // so ["a", 3] becomes ["a", "3"]. The result is typed as Array<Any?> so it can be spread
        // into getString's format arguments.
        val formatArgs = getJsonArrayValue("${keyPrefix}_loc_args") ?: return null
        val numArgs = formatArgs.length()
        val args = arrayOfNulls<String>(numArgs)
        for (i in 0 until numArgs) {
            args[i] = formatArgs.optString(i)
        }
        return args as Array<Any?>
    }

    override fun resolveCustomEventName(eventName: String): String? {
        // Looks the name up in the UIManagerModule target and returns its result as is.
        return (target as UIManagerModule).resolveCustomDirectEventName(eventName)
    }

    fun getLocKey(keyPrefix: String): String? {
        // The key is "<prefix>_loc_key". It goes through getStringValue, so the legacy-prefix
        // fallback applies.
        val key = "${keyPrefix}_loc_key"
        return getStringValue(key)
    }

    /**
     * Event time of the notification, or null if absent or malformed.
     */
    val eventTime: Long?
        get() {
            // Same parsing rules as getIntegerValue, but as a Long. A missing, empty or unparsable
            // value gives null, and the unparsable case is logged.
            val value = getStringValue("gcm.n.event_time")
            return if (!TextUtils.isEmpty(value)) {
                try {
                    value!!.toLong()
                } catch (e: NumberFormatException) {
                    Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + value + ") into a long")
                    null
                }
            } else {
                null
            }
        }

    fun getLocalizedText(
        resources: Resources,
        packageName: String,
        keyPrefix: String
    ): String? {
        // A literal message under keyPrefix wins over any localization key.
        val message = getStringValue(keyPrefix)
        if (!TextUtils.isEmpty(message)) {
            return message
        }
        val locKey = getLocKey(keyPrefix)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // getIdentifier returns 0 when no string resource has that name. That case is logged and
        // gives null.
        val resId = resources.getIdentifier(locKey, "string", packageName)
        if (resId == 0) {
            Log.w("NotificationParams", stripGcmPrefix("${keyPrefix}_loc_key") + " resource not found: " + keyPrefix + " Default value will be used.")
            return null
        }
        // Without format arguments the plain string is returned. With them, a
        // MissingFormatArgumentException caused by too few arguments is logged and gives null.
        val formatArgs = getLocalizedArgs(keyPrefix)
        if (formatArgs == null) {
            return resources.getString(resId)
        }
        return try {
            resources.getString(resId, *formatArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(keyPrefix) + ": " + Arrays.toString(formatArgs) + " Default value will be used.", e)
            null
        }
    }

    @Synchronized
    fun getOrCreateAppEvents(identifier: AccessTokenAppIdPair): SessionEventsState? {
        // Reuses a stored state. If none exists, it builds one only when attribution identifiers
        // are available, and otherwise returns null without storing anything.
        val stateMap = target as HashMap<AccessTokenAppIdPair, SessionEventsState>
        var state = stateMap[identifier]
        if (state == null) {
            val context: Context = FacebookSdk.getApplicationContext()
            val data = AttributionIdentifiers.getAttributionIdentifiers(context)
            if (data != null) {
                state = SessionEventsState(data, AppEventsLogger.getAnonymousAppDeviceGUID(context))
            }
        }
        if (state == null) {
            return null
        }
        // Runs for both found and newly built states, so the map always holds the returned state
        // under this identifier.
        stateMap[identifier] = state
        return state
    }

    @Synchronized
    fun sendAppEvents(appEvents: PersistedEvents) {
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>>? = null
        // The entry set is read only when CrashReporter does not mark appEvents as crashing. A
        // throwing read is reported and leaves entries null.
        if (!CrashReporter.isCrashing(appEvents)) {
            try {
                entries = appEvents.entrySet()
            } catch (th: Throwable) {
                CrashReporter.report(appEvents, th)
            }
        }

        // getOrCreateAppEvents is also @Synchronized on this holder. Calling it here re-enters the
        // monitor already held. Identifiers for which no state can be built are skipped with their
        // events.
        for ((identifier, appEventList) in entries!!) {
            val appEvent: Any? = getOrCreateAppEvents(identifier)
            if (appEvent != null) {
                for (event in appEventList) {
                    HiddenMembers.call(HiddenMembers.type("com.facebook.appevents.SessionEventsState"), "addEvent", appEvent, event)
                }
            }
        }
    }

    @Synchronized
    fun getAppEventsForToken(
        accessTokenAppIdPair: AccessTokenAppIdPair,
    ): SessionEventsState? {
        // Plain lookup. Unlike getOrCreateAppEvents, it never creates a state and returns null for
        // an unknown pair.
        return (target as HashMap<*, *>)[accessTokenAppIdPair] as SessionEventsState?
    }

    override fun get(i: Int): Any {
        // RGB_565 uses 2 bytes per pixel, so a 1-pixel-wide bitmap with ceil(i / 2) rows holds at
        // least i bytes. For example, i = 5 gives 3 rows, which is 6 bytes.
        val bitmap = Bitmap.createBitmap(
            1, // width
            Math.ceil(i.div(2.0)).toInt(), // height
            Bitmap.Config.RGB_565,
        )
        (target as MutableSet<Bitmap>).add(bitmap)
        return bitmap
    }

    fun createDeviceInfo(view: View): JSONObject {
        // Kind 13 builds the JSON with the Omid classes, and every other kind uses the Omsdk
        // classes. Both branches pass zero for all four dimensions and add only the noOutputDevice
        // flag.
        when (kind) {
            13 -> {
                val width = 0
                val height = 0
                val displayX = 0
                val displayY = 0
                val jSONObject = OmidJson.create(width, height, displayX, displayY)
                var noOutputDevice = false
                val uiModeManager = OmidUiMode.uiModeManager
                val currentModeType = uiModeManager?.currentModeType
                // The device counts as a television only when a UI mode manager exists and its
                // mode type is 4. Otherwise the value 2 is used.
                val deviceType = if (uiModeManager != null && currentModeType != 1 && currentModeType == 4) DeviceCategories.television else 2
                // noOutputDevice becomes true only when the switch table maps this device type to
                // 1.
                when (OmidSwitchMap.ordinals[EnumOrdinals.indexOf(deviceType)]) {
                    1 -> noOutputDevice = true
                }
                try {
                    jSONObject.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                    Log.e("OMIDLIB", "Error with setting output device status", e)
                }
                return jSONObject
            }
            else -> {
                val width = 0
                val height = 0
                val displayX = 0
                val displayY = 0
                val jSONObject = OmsdkJson.create(width, height, displayX, displayY)
                var noOutputDevice = false
                val uiModeManager = DisplayUiMode.uiModeManager
                val currentModeType = uiModeManager?.currentModeType
                val deviceType = if (uiModeManager != null && currentModeType != 1 && currentModeType == 4) DisplayCategories.television else 2
                // Same mapping as the kind 13 branch, but read from OmsdkSwitchMap.
                when (OmsdkSwitchMap.ordinals[EnumOrdinals.indexOf(deviceType)]) {
                    1 -> noOutputDevice = true
                }
                try {
                    jSONObject.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                    Log.e("OMIDLIB", "Error with setting output device status", e)
                }
                return jSONObject
            }
        }
    }

    override fun onFailure(it: Exception) {
        (target as Continuation<Any?>).resumeWith(Result.failure(it))

    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val target = target as ConsentRequester
        // The in-progress flag is cleared while holding target.lock, the same monitor any other
        // code synchronizing on that lock uses.
        synchronized((target.lock))
        {
            target.isRequestInProgress = (false)
        }
    }

    @Synchronized
    fun getStateKeys(): MutableSet<out Any?> {
        // Returns the map's live key view, not a copy. The lock covers only fetching the view, not
        // later iteration over it.
        return (target as HashMap<*, *>).keys
    }

    fun getVibrateTimings(): LongArray? {
        val vibrateTimings = getJsonArrayValue("gcm.n.vibrate_timings") ?: return null

        try {

            // Requires more than one element. For example, [0, 200, 100] gives {0, 200, 100},
            // while a single or empty array is logged and gives null. optLong gives 0 for
            // non-numeric entries.
            if (vibrateTimings.length() > 1) {
                val vibrateTimingsArray = LongArray(vibrateTimings.length())

                for (i in vibrateTimingsArray.indices) {
                    vibrateTimingsArray[i] = vibrateTimings.optLong(i)
                }
                return vibrateTimingsArray
            } else {
                throw JSONException("vibrateTimings have invalid length")
            }
        } catch (ex: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimings + ". Skipping setting vibrateTimings.")
        } catch (ex: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimings + ". Skipping setting vibrateTimings.")
        }
        return null
    }

    companion object {
        @JvmStatic
        fun ofFirstChar(s: String?): MultiTypeHolder {
            // Null, empty, or longer-than-one-character input maps to ConsentState.UNINITIALIZED.
            // Otherwise the single character is turned into a consent value by
            // ConsentCodes.fromCode. The holder is always kind 8.
            return MultiTypeHolder((if (s.isNullOrEmpty() || s.length > 1) ConsentState.UNINITIALIZED else ConsentCodes.fromCode(s[0])),8)
        }

        /**
         * Removes the "gcm.n." prefix when applicable.
         *
         * @return a copy of the key without the "gcm.n." prefix if it has one, otherwise the
         * key itself.
         */
        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            if (key.startsWith("gcm.n.")) {
                // "gcm.n." is 6 characters long, so "gcm.n.title" becomes "title".
                return key.substring(6)
            }
            return key
        }

        @JvmStatic
        fun isNotificationFlagSet(m: Bundle): Boolean {
            // True when "gcm.n.e" or its legacy form "gcm.notification.e" holds exactly "1". Any
            // other value, or a missing key, gives false.
            return "1" == m.getString("gcm.n.e") || "1" == m.getString(
                "gcm.n.e".replace(
                    "gcm.n.",
                    "gcm.notification.",
                ),
            )
        }
    }




}
