/*
 * Routes many unrelated library callback interfaces through one class. Each instance wraps a
 * target object and an integer kind, and most callback methods cast target to the type they expect
 * before forwarding the call to a helper, to a static function, or to a private member reached
 * through HiddenMembers reflection. Where one interface method serves several callers, such as
 * onComplete, the request-handling a and the Function0 a, kind picks which branch runs. The two
 * fields are the only state kept between calls. Each kind must therefore be paired with a target
 * of the matching type, or the cast fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.bridge

import P3.X_2
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import app.util.HiddenMembers
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager.TaskHandler
import com.facebook.appevents.ml.Utils
import com.facebook.animated.gif.GifImage
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.imagepipeline.animated.factory.AnimatedImageFactoryImpl
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.io.DataInputStream
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.CDNAssetLoader
import app.rive.runtime.kotlin.core.File
import com.android.volley.Response
import com.android.volley.VolleyError
import com.applovin.impl.m5_2
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ironsource.A9
import com.ironsource.F6_2
import com.ironsource.Qa
import com.ironsource.Yc
import com.ironsource.c3_2
import com.ironsource.e3_2
import com.ironsource.wg
import com.ironsource.xg
import com.ironsource.zc
import com.reactnativegooglesignin.RNGoogleSigninModule
import java.io.IOException
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Shared implementation of many small callbacks; [kind] selects the behaviour
 * where one method serves several of them.
 */
class DelegatingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) :
    q4.i,
    s4.o,
    EventListener.Factory,
    b1.b_2,
    T1.l,
    W4.d,
    OnCompleteListener<Any?>,
    W.l,
    g0.f_2,
    ListenerSet.IterationFinishedEvent<Any?>,
    ListenerSet.Event<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    ReorderingBufferQueue.OutputConsumer,
    SupportSQLiteOpenHelper.Factory,
    Response.Listener<Any?>,
    Response.ErrorListener,
    Function<Any?, Any?>,
    com.applovin.impl.sdk.d.b_2,
    ActivityResultCallback<ActivityResult>,
    Continuation<Any?, Any?>,
    Yc,
    com.ironsource.D_2,
    e3_2,
    wg {
    /**
     * Takes an analytics event time and a list but keeps only the list as target, with kind 10;
     * the event time is dropped.
     */
    constructor(time: AnalyticsListener.EventTime, list: List<*>) : this(list, 10)

    /**
     * Kind 24 forwards to the F6_2 helper and kind 26 to the c3_2 helper; any other kind treats
     * target as zc, so a different target type throws ClassCastException.
     */
    override fun a(request: com.ironsource.B_2, listener: com.ironsource.H_2): com.ironsource.A_2 = when (kind) {
        24 -> F6_2.c(target as F6_2, request, listener)
        26 -> c3_2.l(target as c3_2, request, listener)
        else -> zc.l(target as zc, request, listener)
    }

    override fun apply_2(input: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.A(target as com.applovin.impl.sdk.ad.d, input as m5_2)
    }

    /**
     * Converts a microsecond timestamp into a sample index as timeUs * sampleRate / 1,000,000,
     * clamped to the range 0 to totalSamples - 1. Example: at 44100 Hz, 500000 us gives 22050, and
     * a negative time gives 0.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Builds a fresh configuration on target's Context that copies only the name and callback of
     * the given one. It forces the no-backup directory and data-loss-on-recovery flags to true
     * whatever the incoming configuration asked for, then delegates to the framework factory.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
        builder.name(configuration.name)
        val callback = configuration.callback
        builder.callback(callback)
        builder.noBackupDirectory(true)
        builder.allowDataLossOnRecovery(true)
        val builtConfiguration = builder.build()
        return FrameworkSQLiteOpenHelperFactory().create(builtConfiguration)
    }

    override fun create(call: Call): EventListener {
        return com.applovin.shadow.okhttp3.internal.Util.a(target as EventListener, call)
    }

    /**
     * Decodes an animated GIF from encoded bytes using the wrapped factory's private state. The
     * animated image factory is created on first use and stored back into the private field, so
     * later calls reuse it.
     */
    override fun d(encoded: EncodedImage, length: Int, quality: QualityInfo, options: ImageDecodeOptions): CloseableImage? {
        val factory = target as AnimatedFactoryV2Impl

        // On first use, builds the backend provider from the factory's private inner class and
        // combines it with the factory's private bitmap factory and buffer-loader flag.
        if (HiddenMembers.get(AnimatedFactoryV2Impl::class.java, factory, "mAnimatedImageFactory") == null) {
            val supplier = HiddenMembers.construct(HiddenMembers.type("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl\$3"), factory) as AnimatedDrawableBackendProvider
            HiddenMembers.set(AnimatedFactoryV2Impl::class.java, factory, "mAnimatedImageFactory", AnimatedImageFactoryImpl(supplier, HiddenMembers.get(AnimatedFactoryV2Impl::class.java, factory, "mPlatformBitmapFactory") as PlatformBitmapFactory, HiddenMembers.get(AnimatedFactoryV2Impl::class.java, factory, "mUseBufferLoaderStrategy") as Boolean))
        }
        // Cannot be null here, because the block above fills the field when it was empty.
        val decoderFactory = HiddenMembers.get(AnimatedFactoryV2Impl::class.java, factory, "mAnimatedImageFactory")!!
        val bitmapConfig: Bitmap.Config = options.animatedBitmapConfig
        decoderFactory.javaClass
        // Encoding animated images needs the animated-gif module's decoder; without it the call
        // fails at once instead of returning a result.
        if (HiddenMembers.get(AnimatedImageFactoryImpl::class.java, null, "sGifAnimatedImageDecoder") == null) {
            val msg = "To encode animated webp please add the dependency to the animated-webp module"
            throw UnsupportedOperationException(msg)
        }
        // The encoded image must carry a byte buffer reference; otherwise !! throws
        // NullPointerException before any decoding.
        val reference = encoded.byteBufferRef!!
        reference.javaClass
        try {
            val buffer = reference.get() as PooledByteBuffer
            // Uses the Java ByteBuffer when the pooled buffer exposes one, and otherwise reads
            // from native memory by pointer and size.
            val gifImage: GifImage =
                if (buffer.byteBuffer != null) GifImage.createFromByteBuffer(buffer.byteBuffer!!, options) else GifImage.createFromNativeMemory(buffer.nativePtr, buffer.size(), options)
            return HiddenMembers.call(AnimatedImageFactoryImpl::class.java, "getCloseableImage", decoderFactory, encoded.source, options, gifImage, bitmapConfig) as CloseableImage
        } finally {
            // Runs whether decoding succeeds or throws, so this method's hold on the pooled buffer
            // is released in both cases.
            reference.close()
        }
    }

    override fun consume(presentationTimeUs: Long, buffer: ParsableByteArray) {
        // Writes the caption bytes into the CEA track outputs held privately by the
        // FragmentedMp4Extractor in target.
        CeaUtil.consume(presentationTimeUs, buffer, HiddenMembers.get(FragmentedMp4Extractor::class.java, target, "ceaTrackOutputs") as Array<TrackOutput>)
    }

    /**
     * Ignores the container and returns the wrapped object unchanged.
     */
    override fun f(container: X_2): Any {
        return target
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        // Runs the player's private listener-notification lambda with the given listener and event
        // flags.
        HiddenMembers.call(SimpleBasePlayer::class.java, "lambda\$new\$0", target as SimpleBasePlayer, listener as Player.Listener, flags)
    }

    override fun onActivityResult(output: ActivityResult) {
        val handler = target as com.facebook.login.v_2
        val result = output as ActivityResult
        handler.invoke(result)
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 6 hands the task to the sign-in module, and kind 21 ignores the task and passes the
        // wrapped Intent to a messaging helper. Any other kind completes the wrapped object's task
        // source with null; trySetResult leaves an already completed source unchanged instead of
        // throwing.
        when (kind) {
            6 -> RNGoogleSigninModule.c(target as RNGoogleSigninModule, task)
            21 -> com.google.firebase.messaging.B_2.b(target as Intent)
            else -> {
                val taskSource = (target as com.google.firebase.messaging.E_2).b
                taskSource.trySetResult(null)
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        // Forwards the download error to the CDN asset loader's private lambda.
        HiddenMembers.call(CDNAssetLoader::class.java, "loadContents\$lambda\$0", target as CDNAssetLoader, error)
    }

    /**
     * Pairs each permission with the grant result at the same index. Location answers the stored
     * geolocation callback, while audio, camera and protected media add the matching WebView
     * resource to the list in e. After the loop, a pending media request is granted with the
     * collected resources. Returns false after passing a non-empty i to a, and true otherwise.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        val client = target as U6.b_2
        val pending = client.i
        client.h = false
        var mediaRequested = 0
        for (index in permissions.indices) {
            val permission = permissions[index]
            // Set to 1 only when the result equals 0, the platform's granted value; a denial or
            // any other code gives 0.
            val granted = if (grantResults[index] == 0) 1 else 0
            if (permission == "android.permission.ACCESS_FINE_LOCATION") {
                val callback: GeolocationPermissions.Callback? = client.f
                if (callback != null) {
                    val origin: String? = client.g
                    if (origin != null) {
                        // Answers the origin once, with allow true or false and retain false, and
                        // then clears both fields so a later result cannot answer it again.
                        if (granted != 0) {
                            callback.invoke(origin, true, false)
                        } else {
                            callback.invoke(origin, false, false)
                        }
                        client.f = null
                        client.g = null
                    }
                }
            }
            if (permission == "android.permission.RECORD_AUDIO") {
                if (granted != 0) {
                    val resources: ArrayList<String>? = client.e
                    if (resources != null) {
                        resources.add("android.webkit.resource.AUDIO_CAPTURE")
                    }
                }
                // Set even when the permission is denied, so the media request below is still
                // answered, possibly with an empty array.
                mediaRequested = 1
            }
            if (permission == "android.permission.CAMERA") {
                if (granted != 0) {
                    val resources: ArrayList<String>? = client.e
                    if (resources != null) {
                        resources.add("android.webkit.resource.VIDEO_CAPTURE")
                    }
                }
                mediaRequested = 1
            }
            // Matched like the Android permissions above, although this string is a WebView
            // resource name.
            if (permission == "android.webkit.resource.PROTECTED_MEDIA_ID") {
                if (granted != 0) {
                    val resources: ArrayList<String>? = client.e
                    if (resources != null) {
                        resources.add("android.webkit.resource.PROTECTED_MEDIA_ID")
                    }
                }
                mediaRequested = 1
            }
        }
        // Example: with audio denied and camera granted, only VIDEO_CAPTURE is added, so grant
        // receives a one-element array. If the request or the list is null, nothing is granted and
        // both fields are left as they were.
        if (mediaRequested != 0) {
            val request: PermissionRequest? = client.d
            if (request != null) {
                val resources: ArrayList<String>? = client.e
                if (resources != null) {
                    val grantedResources = resources.toTypedArray()
                    request.grant(grantedResources)
                    // Cleared after granting so the same request cannot be granted a second time.
                    client.d = null
                    client.e = null
                }
            }
        }
        if (pending.isNotEmpty()) {
            client.a(pending)
            return false
        }
        return true
    }

    override fun onResponse(response: Any?) {
        // Passes the downloaded Rive file and the wrapped callback to the view's private
        // network-load lambda.
        HiddenMembers.call(RiveAnimationView::class.java, "loadFromNetwork\$lambda\$4", target as Function1<*, *>, response as File)
    }

    /**
     * Turns a registration Bundle into a string: registration_id is checked first, then
     * unregistered, and either is returned as it is. Otherwise the error field chooses the
     * exception. Example: error RST throws INSTANCE_ID_RESET, error TIMEOUT throws an IOException
     * with that text, and a bundle with none of these keys is logged and throws
     * SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): Any {
        (target as O5.b_2).javaClass
        // getResult rethrows an IOException failure of the task directly, and a null result is
        // treated as the service being unavailable.
        val result = task.getResult(IOException::class.java)
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        } else {
            val registrationId = (result as Bundle).getString("registration_id")
            if (registrationId != null) return registrationId

            val unregistered = result.getString("unregistered")
            if (unregistered != null) return unregistered

            val error = result.getString("error")
            if ("RST" == error) {
                throw IOException("INSTANCE_ID_RESET")
            } else {
                if (error != null) {
                    throw IOException(error)
                } else {
                    val sb = StringBuilder()
                    sb.append("Unexpected response: ")
                    sb.append(result)
                    val message = sb.toString()
                    // The fresh Throwable puts the current stack trace into the log entry.
                    Log.w("FirebaseMessaging", message, Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
    }

    override fun a_5(enabled: Boolean): c3_2 {
        return Qa.b(target as Qa, enabled)
    }

    override fun apply(value: Any?): Boolean {
        val uri = target as Uri
        val key = value as b0.a
        return key.b(uri)
    }

    /**
     * Only casts the listener, which fails if it is not an AnalyticsListener; otherwise the call
     * does nothing.
     */
    override fun invoke(listener: Any) {
        (listener as AnalyticsListener).javaClass
    }

    override fun a(value: com.applovin.impl.sdk.d.a) {
        com.applovin.impl.sdk.e.d(target as com.applovin.impl.sdk.e, value)
    }

    override fun a(function: Function0<*>) {
        // Kind 27 passes the function to xg.b with target as the thread helper; any other kind
        // treats target as a Handler and uses xg.e.
        when (kind) {
            27 -> xg.b(target as com.ironsource.environment.thread.b_2, function)
            else -> xg.e(target as Handler, function)
        }
    }

    override fun a(enabled: Boolean) {
        A9.c(target as A9, enabled)
    }

    /**
     * Parses the weight file, renames tensors through Model's private mapping and builds a Model.
     * For each queued task it then downloads the missing rule file, or hands the existing file
     * straight to the callback. Any read, parse or build failure returns early, and then no task
     * is notified.
     */
    override fun a(file: java.io.File) {
        val tasks = target as ArrayList<TaskHandler>
        Model.Companion
        // Does nothing while the crash shield has flagged Utils.
        if (CrashShieldHandler.isObjectCrashing(Utils::class.java)) {
            return
        }
        // Layout: 4-byte little-endian header length, a JSON header mapping tensor
        // names to shapes, then the float data of each tensor in sorted name order.
        val weights: HashMap<String, MTensor> = try {
            try {
                val stream: InputStream = FileInputStream(file)
                // available() is taken as the full file length, and the whole file is read into
                // memory at once.
                val length = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(length)
                dataStream.readFully(bytes)
                dataStream.close()
                // A file shorter than the 4-byte length prefix is ignored.
                if (length < 4) {
                    return
                }

                val byteBuffer = ByteBuffer.wrap(bytes, 0, 4)
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                val headerLength = byteBuffer.getInt()
                // Points past the header to the first tensor; for example, a header length of 100
                // puts the data at byte 104, and a shorter file is ignored.
                var offset = headerLength + 4
                if (length < offset) {
                    return
                }

                val header = String(bytes, 4, headerLength, Charsets.UTF_8)
                val json = JSONObject(header)
                val names = json.names()
                val keyCount = names.length()
                val keys: Array<String?> = arrayOfNulls<String>(keyCount)
                for (index in 0 until keyCount) {
                    keys[index] = names.getString(index)
                }
                // Tensor data is read in ascending key order, so the keys are sorted before the
                // offsets are walked.
                if (keyCount > 1) {
                    Arrays.sort(keys)
                }

                val parsed = HashMap<String, MTensor>()
                for (index in 0 until keyCount) {
                    val key = keys[index]
                    if (key != null) {
                        val shapeArray = json.getJSONArray(key)
                        val rank = shapeArray.length()
                        val shape = IntArray(rank)
                        // The element count is the product of the dimensions; for example, shape
                        // [3, 4] gives 12 floats, which take 48 bytes.
                        var size = 1
                        for (dimension in 0 until rank) {
                            shape[dimension] = shapeArray.getInt(dimension)
                            size *= shape[dimension]
                        }
                        val byteCount = size * 4
                        val end = offset + byteCount
                        // A tensor running past the end of the file abandons the whole load,
                        // including the tensors already parsed.
                        if (end > length) {
                            return
                        }

                        val tensorBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                        tensorBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val tensor = MTensor(shape)
                        tensorBuffer.asFloatBuffer().get(tensor.data, 0, size)
                        parsed.put(key, tensor)
                        offset = end
                    }
                }
                parsed
            } catch (e: Exception) {
                return
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, Utils::class.java)
            return
        }

        val renamedWeights = HashMap<String, MTensor>()
        var keyMapping: Map<String, String>? = null
        // If Model is flagged by the crash shield, or reading its mapping throws, keyMapping stays null.
        if (!CrashShieldHandler.isObjectCrashing(Model::class.java)) {
            try {
                keyMapping = HiddenMembers.get(Model::class.java, null, "mapping") as Map<String, String>
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, Model::class.java)
            }
        }

        // Keys present in the mapping take the mapped name, and all other keys keep their name
        // from the file. A mapping entry with a null value ends the method.
        for (entry in weights.entries) {
            var key = entry.key
            if (keyMapping != null && keyMapping.containsKey(entry.key)) {
                key = keyMapping[entry.key] ?: return
            }
            renamedWeights.put(key, entry.value)
        }

        // Any exception from the Model constructor ends loading before the tasks run.
        val model = try {
            HiddenMembers.construct(Model::class.java, renamedWeights)
        } catch (e: Exception) {
            return
        }

        for (task in tasks) {
            // Rule files live in the ML directory as useCase_versionId_rule; for example, a use
            // case named foo at version 3 gives foo_3_rule.
            val fileName = "${task.useCase}_${task.versionId}_rule"
            val ruleUri = task.ruleUri
            // The same callback, carrying the task and the built model, is used whether the rule
            // file is downloaded or already present.
            val onRuleFile = K2.b_2(task, 3, model)
            val ruleFile = java.io.File(Utils.getMlDir(), fileName)
            // Downloads only when a rule URI exists and the file is absent; with no URI, the
            // callback receives the file even if it does not exist.
            if (ruleUri != null && !ruleFile.exists()) {
                FileDownloadTask(ruleUri, ruleFile, onRuleFile).execute(*arrayOfNulls<String>(0))
            } else {
                onRuleFile.onComplete(ruleFile)
            }
        }
    }
}
