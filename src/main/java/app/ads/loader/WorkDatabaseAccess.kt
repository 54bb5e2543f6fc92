/*
 * Keeps five untyped fields whose meaning depends on which constructor or factory built the
 * instance, and works on them in several separate ways. It can rebuild a string queue from a
 * comma-separated preference value, and it can send a JSON object of ads version data once a
 * stored timestamp is old enough. It also decodes encoded images through a delegate decoder and
 * reports ad load success or failure. Each non-empty method casts the fields to the types its own
 * constructor stored, so calling it on an instance built another way throws at the cast. The
 * success and failure callbacks both hold the monitor of the object in executor while they clear
 * its i field and report.
 */
package app.ads.loader

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaFormat
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View

import app.notifee.core.database.NotifeeCoreDatabase
import app.workdata.WorkDataStatement
import app.workdata.WorkInsertAdapter
import app.workdata.WorkUpdateAdapter

import com.facebook.common.internal.Throwables
import com.facebook.common.references.CloseableReference
import com.facebook.imageformat.ImageFormat
import com.facebook.imageformat.ImageFormatChecker
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.platform.PlatformDecoder
import com.google.android.gms.ads.internal.client.zzbe
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzg
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.internal.ads.B8_2
import com.google.android.gms.internal.ads.BI
import com.google.android.gms.internal.ads.Ck
import com.google.android.gms.internal.ads.Eh
import com.google.android.gms.internal.ads.G8_2
import com.google.android.gms.internal.ads.Hb
import com.google.android.gms.internal.ads.Jt
import com.google.android.gms.internal.ads.Jv
import com.google.android.gms.internal.ads.Lv
import com.google.android.gms.internal.ads.Mq
import com.google.android.gms.internal.ads.Mv
import com.google.android.gms.internal.ads.Qq
import com.google.android.gms.internal.ads.Rv
import com.google.android.gms.internal.ads.Sq
import com.google.android.gms.internal.ads.Sv
import com.google.android.gms.internal.ads.Tv
import com.google.android.gms.internal.ads.Wd
import com.google.android.gms.internal.ads.Yj
import com.google.android.gms.internal.ads.a8_2
import com.google.android.gms.internal.ads.au
import com.google.android.gms.internal.ads.ct
import com.google.android.gms.internal.ads.dt
import com.google.android.gms.internal.ads.ej
import com.google.android.gms.internal.ads.et
import com.google.android.gms.internal.ads.fu
import com.google.android.gms.internal.ads.gu
import com.google.android.gms.internal.ads.hn
import com.google.android.gms.internal.ads.ir
import com.google.android.gms.internal.ads.j5_2
import com.google.android.gms.internal.ads.pj
import com.google.android.gms.internal.ads.pl
import com.google.android.gms.internal.ads.qt
import com.google.android.gms.internal.ads.qu
import com.google.android.gms.internal.ads.tl
import com.google.android.gms.internal.ads.to
import com.google.android.gms.internal.ads.tu
import com.google.android.gms.internal.ads.vt
import com.google.android.gms.internal.ads.vz
import com.google.android.gms.internal.ads.xf
import com.google.android.gms.internal.ads.yt
import com.google.android.gms.internal.ads.yz
import com.google.android.gms.internal.ads.zf
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture


import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

import org.json.JSONException
import org.json.JSONObject

class WorkDatabaseAccess : ImageDecoder, zzg, vz
{
    // None of the five fields has a fixed meaning. For example, lock is a plain monitor, a
    // database, a SharedPreferences or a callback target depending on the constructor used, so
    // read the constructor before relying on a field.
    @JvmField var lock: Any? = null
    @JvmField var context: Any? = null
    @JvmField var executor: Any? = null
    @JvmField var queue: Any? = null
    @JvmField var cache: Any? = null

    // Sets up fetchFlags. cache stays null here and is filled with the flags preferences on the
    // first fetchFlags call.
    constructor(context: Context, d: Hb, e: VersionInfoParcel)
    {
        lock = Any()
        this.context = context.applicationContext
        executor = e
        queue = d
    }

    // Stores the five arguments by position, with the Surface going into queue and the MediaFormat
    // into context.
    constructor(a: BI, b: MediaFormat, c: com.google.android.gms.internal.ads.o, d: Surface, e: au)
    {
        lock = a
        context = b
        cache = c
        queue = d
        executor = e
    }

    // The first parameter goes into executor, not lock, so positional callers must list executor
    // before the other four.
    constructor(executorValue: Any?, lockValue: Any?, contextValue: Any?, cacheValue: Any?, queueValue: Any?)
    {
        lock = lockValue
        context = contextValue
        cache = cacheValue
        queue = queueValue
        executor = executorValue
    }

    // Both statements are built on the same database and differ only in the 0 or 1 passed to them.
    constructor (database: NotifeeCoreDatabase)
    {
        lock = database
        context = WorkInsertAdapter(database)
        cache = WorkUpdateAdapter(database)
        queue = WorkDataStatement(database, 0)
        executor = WorkDataStatement(database, 1)
    }

    // Leaves every field null so the companion factories can fill them in.
    constructor()

    companion object
    {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): WorkDatabaseAccess
        {
            // The queue is created first because the block below synchronizes on it.
            val instance = WorkDatabaseAccess()
            instance.queue = ArrayDeque<String>()
            instance.lock = preferences
            instance.context = "topic_operation_queue"
            instance.cache = ","
            instance.executor = executor
            synchronized(instance.queue as ArrayDeque<String>)
            {
                (instance.queue as ArrayDeque<String>).clear()
                // Reads the stored value under the key held in context, falling back to an empty
                // string when the key is absent.
                val stored = (instance.lock as SharedPreferences).getString(instance.context as String, "")
                // A stored value with no separator gives an empty queue, even when it holds a
                // single item.
                if (TextUtils.isEmpty(stored) || !stored!!.contains(instance.cache as String))
                {
                    return instance
                }
                // The separator is used as a regex. A comma matches literally, so "a,b," splits
                // into "a", "b" and "".
                val parts = stored.split(Regex(instance.cache as String))
                if (parts.isEmpty())
                {
                    Log.e("FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided")
                }
                // Empty parts, such as the one left by a trailing separator, are skipped, so
                // "a,b," gives a queue of a then b.
                for (part in parts)
                {
                    if (!TextUtils.isEmpty(part))
                    {
                        (instance.queue as ArrayDeque<String>).add(part)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun buildJsonParams(context: Context, parcel: VersionInfoParcel): JSONObject
        {
            val json = JSONObject()
            try
            {
                // The package name is included only when this flag reads true.
                if (G8_2.b.B() as Boolean)
                {
                    json.put("package_name", context.packageName)
                }
                json.put("js", parcel.afmaVersion)
                json.put("mf", G8_2.c.B())
                json.put("cl", "697668803")
                json.put("rapid_rc", "dev")
                json.put("rapid_rollup", "HEAD")
                json.put("admob_module_version", 12451000)
                json.put("dynamite_local_version", 244410203)
                // Queries the installed version of the named dynamite module for this context at
                // call time. Every other value here is either fixed or read from the parcel or the
                // flags.
                json.put("dynamite_version", DynamiteModule.zza(context, "com.google.android.gms.ads.dynamite", false))
                json.put("container_version", 12451000)
            }
            catch (ignored: JSONException)
            {
                // a partially filled object is returned
            }
            return json
        }

        @JvmStatic
        fun create(context: Context, executor: Executor, provider: Jv, lv: Lv): WorkDatabaseAccess
        {
            // touches both holders so their classes are initialized
            Sv.a
            Tv.a
            val instance = WorkDatabaseAccess()
            instance.lock = context
            instance.context = executor
            instance.cache = provider
            if (lv.b)
            {
                instance.queue = Tasks.call(executor, Rv(instance, 0)).addOnFailureListener(executor, vt(instance, 3))
            }
            else
            {
                instance.queue = Tasks.forResult(Sv.a)
            }
            // The executor task always runs Rv(instance, 1). Both tasks report failures to
            // vt(instance, 3) on the same executor.
            instance.executor = Tasks.call(executor, Rv(instance, 1)).addOnFailureListener(executor, vt(instance, 3))
            return instance
        }
    }

    // Uses the instance built with a PlatformDecoder in queue.
    fun decodeImage(image: EncodedImage, options: ImageDecodeOptions): CloseableStaticBitmap
    {
        // The encoded image is decoded with the bitmap config taken from the options.
        val bitmapRef = (queue as PlatformDecoder).decodeFromEncodedImage(image, options.bitmapConfig, null)
        val result: CloseableStaticBitmap
        try
        {
            bitmapRef!!
            val quality = ImmutableQualityInfo.FULL_QUALITY
            // Metadata is parsed before the rotation angle and the EXIF orientation are read, so
            // both values come from the encoded bytes.
            image.parseMetaData()
            val rotation = image.rotationAngle
            image.parseMetaData()
            val orientation = image.exifOrientation
            result = CloseableStaticBitmap.of(bitmapRef, quality, rotation, orientation)
            val rounded = false
            // is_rounded is stored only when the image's known extras accept that key.
            result.putExtra("is_rounded", rounded)
        }
        catch (e: Throwable)
        {
            // On any failure the bitmap reference is closed before rethrowing, so an error never
            // leaves it open.
            CloseableReference.closeSafely(bitmapRef)
            throw e
        }
        // The local reference is closed only after the result has been built from it.
        bitmapRef.close()
        return result
    }

    fun fetchFlags(): ListenableFuture<*>
    {
        // The preferences are opened lazily under lock, so concurrent callers open them only once.
        synchronized(lock!!)
        {
            if ((cache as SharedPreferences?) == null)
            {
                cache = (context as Context).getSharedPreferences("google_ads_flags_meta", Context.MODE_PRIVATE)
            }
        }
        val sharedPreferences = cache as SharedPreferences?
        val lastUpdate = if (sharedPreferences != null) sharedPreferences.getLong("js_last_update", 0L) else 0L
        zzv.zzC() as DefaultClock
        // Example: with a threshold of 3,600,000 ms and a last update 1,000 ms ago, the difference
        // is 1,000, which is below the threshold, so yz.b is returned and no request is made.
        if (System.currentTimeMillis() - lastUpdate < (G8_2.d.B() as Long))
        {
            return yz.b
        }
        val appContext = context as Context
        val parcel = executor as VersionInfoParcel
        // Passes the JSON from buildJsonParams to the object in queue, and combines the result
        // with Wd(this, 0) and xf.g through Mv.i0.
        return Mv.i0((queue as Hb).a(buildJsonParams(appContext, parcel)), Wd(this, 0), xf.g)
    }

    override fun decode(image: EncodedImage, length: Int, quality: QualityInfo, options: ImageDecodeOptions): CloseableImage?
    {
        // Metadata is parsed first so that imageFormat holds whatever the header parse found
        // before it is checked.
        image.parseMetaData()
        val format = image.imageFormat
        // The format is detected from the stream only when it is unknown. If the stream is null,
        // the format is left as it was.
        if (format == null || format == ImageFormat.UNKNOWN)
        {
            val stream: InputStream? = image.inputStream
            if (stream != null)
            {
                val detected: ImageFormat
                try
                {
                    detected = ImageFormatChecker.getImageFormat(stream)
                }
                catch (e: IOException)
                {
                    // propagate rethrows the IOException as unchecked. The throw after it keeps
                    // the catch from falling through with detected unassigned.
                    Throwables.propagate(e)
                    throw NullPointerException()
                }
                // The detected format is written back onto the image so the delegate decoder sees
                // it.
                image.imageFormat = detected
            }
        }
        // Decoding always goes to the ImageDecoder held in executor, whether or not detection
        // ran.
        return (executor as ImageDecoder).decode(image, length, quality, options)
    }

    override fun zza(view: View?)
    {
        val holder = queue as Sq
        val owner = (executor as Mq).e as Qq
        val target = context as yt
        val settings = cache as qt
        // Builds the request and arguments from the target in context and the settings in cache,
        // then asks the owner to create the result.
        val request = hn(to(0.toByte(), 7), null, 1)
        val args = Jt(target, settings, null)
        val created = (owner.b as tl).a(args, request)
        val wrapper = j5_2(created, 24)
        // The wrapper is stored under the holder's monitor before e0 is called on the result and
        // that value is handed to lock.
        synchronized(holder)
        {
            holder.a = wrapper
        }
        val loaded = created.e0()
        (lock as zf).zzc(loaded)
    }

    override fun zzb()
    {
    }

    override fun zzc()
    {
    }

    override fun zzb(result: Any?)
    {
        // A result that is not a pl throws ClassCastException here, before any state changes.
        val loaded: ej = result as pl
        synchronized(executor as et)
        {
            (executor as et).i = null
            // Only when flag b8 is on does the loader's d and e get copied onto the target before
            // lock receives the result, and the two dt tasks get queued on the loader's executor.
            val flag = a8_2.b8
            if (zzbe.zzc().a(flag) as Boolean)
            {
                val wrapper = loaded.g.a
                val loader = executor as et
                val source = loader.d
                val target = wrapper.b as Ck
                target.b = source
                target.e = loader.e
            }
            (lock as ir).e(loaded)
            if (zzbe.zzc().a(flag) as Boolean)
            {
                (executor as et).b.execute(dt(this, 0))
                (executor as et).b.execute(dt(this, 1))
            }
            // When B8_2.c is on and context holds a tracker, success is reported through the
            // tracker. Otherwise the builder is filled and its zzm value goes to the loader's g.
            // Both paths mark the builder with true.
            val tracker = if (B8_2.c.B() as Boolean) context as tu? else null
            if (tracker != null)
            {
                tracker.g(loaded.a.b)
                tracker.e(loaded.f.a)
                val builder = cache as qu
                builder.j(true)
                tracker.a(builder)
                tracker.h()
            }
            else
            {
                val reporter = (executor as et).g
                val builder = cache as qu
                builder.c(loaded.a.b)
                builder.f(loaded.f.a)
                builder.j(true)
                reporter.b(builder.zzm())
            }
        }
    }

    override fun zza(e: Throwable?)
    {
        // The failure is logged only when flag G5 is on.
        val logFlag = a8_2.G5
        if (zzbe.zzc().a(logFlag) as Boolean)
        {
            zze.zzb("Interstitial ad failed to load", e)
        }
        // Converts the throwable into an error using the l value of the object behind queue's F.
        val error = fu.r(e, ((queue as Eh).F.zzb() as pj).l)
        synchronized(executor as et)
        {
            (executor as et).i = null
            ((queue as Eh).B.zzb() as Yj).y0(error)
            // Mirrors the success path. Under flag b8, the two ct tasks carry the same error
            // object.
            val flag = a8_2.b8
            if (zzbe.zzc().a(flag) as Boolean)
            {
                (executor as et).b.execute(ct(this, error, 0))
                (executor as et).b.execute(ct(this, error, 1))
            }
            // Reports the error code with this label and the original throwable before lock is
            // notified through zza_4.
            gu.C(error.zza, "InterstitialAdLoader.onFailure", e)
            (lock as ir).zza_4()
            // Both reporting paths mark the builder false and attach the throwable. The tracker
            // path gets the error through c, while the fallback path stores it on the builder with
            // g.
            val tracker = if (B8_2.c.B() as Boolean) context as tu? else null
            if (tracker != null)
            {
                tracker.c(error)
                val builder = cache as qu
                builder.d(e)
                builder.j(false)
                tracker.a(builder)
                tracker.h()
            }
            else
            {
                val reporter = (executor as et).g
                val builder = cache as qu
                builder.g(error)
                builder.d(e)
                builder.j(false)
                reporter.b(builder.zzm())
            }
        }
    }
}
