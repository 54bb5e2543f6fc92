/*
 * Bundles many unrelated roles into one class: the constructor and its kind decide what object the
 * delegate field holds, and each callback or helper casts that delegate to the one type it needs.
 * A member called on a holder built for another role fails its cast. The consent roles share an
 * EnumMap: setPurposeSource and setPurposeStatus write entries, and toString for kind 11 reads
 * them back as a code string. The companion keeps one lazily built holder whose delegate wraps a
 * shared Room database created at most once.
 */
package app.holder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import androidx.room.Room
import app.ads.AnimatedDrawableBackend
import app.backend.BackendDefaults
import app.backend.BackendFactory
import app.barcode.BarcodeWriter
import app.barcode.FormatNames
import app.bridge2.TaggedDelegate
import com.facebook.cache.common.CacheKey
import app.callback.ValueConsumer
import app.context.ContextFactory
import app.convert.CapabilityConverter
import app.convert.PlatformAdapter
import app.engagement.ConsentSource
import app.engagement.ConsentType
import app.engagement.LogBridge
import app.engagement.ServiceContext
import app.font.FontCallback
import app.inject.CachedProvider
import app.io.ChannelSource
import app.linear.ProductCodeWriter
import app.matrix.EncodedMatrix
import app.notifee.core.database.NotifeeCoreDatabase
import app.pipeline.BitmapSink
import app.pipeline.SourceBinding
import app.runtime.RuntimeProvider
import app.serial.Descriptor
import app.shared.CachingStrategyFactory
import app.shared.Observer
import app.tasks.ConfigKeys
import app.tasks.TaskDefaults
import app.tasks.TaskFactory
import app.tasks.TaskHandle
import app.tasks.UpdateState
import app.text.FontTarget
import app.value.ValueHolder
import app.ads.loader.WorkDatabaseAccess
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.facebook.FacebookSdk
import com.facebook.login.J_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zd
import com.google.android.ump.ConsentInformation
import com.safedk.android.utils.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.reflect.Field
import java.nio.channels.FileChannel
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider

class ComponentHolder : BarcodeWriter, TaskFactory, ConsentInformation.OnConsentInfoUpdateSuccessListener, AdViewParentApi, J_2, FontCallback,
    ChannelSource, org.chromium.net.c_2, ValueConsumer {
    // Selects which of the unrelated behaviours below this instance serves.
    @JvmField
    val kind: Int

    /**
     * Each constructor except the (kind, flag) one assigns this, and it can be reassigned later
     * because it is public and mutable.
     */
    @JvmField
    var delegate: Any? = null

    // An animated image's holder keeps the image's data as its delegate.
    val imageData: Any?
        get() = delegate

    override fun encode(
        contents: String?,
        format: Int,
        hints: EnumMap<*, *>?,
    ): EncodedMatrix {
        // Only format 15 is accepted; any other format throws, and the message names it through
        // FormatNames.
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + FormatNames.nameOf(format))
        } else {
            // A UPC-A code is written as an EAN-13 code with a leading zero, so the contents get a
            // "0" prefix before going to the product-code writer built by the single-kind
            // constructor.
            return (this.delegate as ProductCodeWriter).encode("0" + contents, 8, hints)
        }
    }

    override fun get(): Any {
        when (kind) {
            // Kind 24 expects a ValueHolder delegate whose value is a Context, or null.
            24 -> {
                val context = (this.delegate as ValueHolder).value as Context?
                return com.facebook.applinks.b_2(
                    context,
                    PlatformAdapter(),
                    CapabilityConverter(),
                    15,
                )
            }

            else -> {
                // Every other kind expects a Provider yielding a Context and returns that
                // context's package name, throwing NullPointerException if the name is null.
                val packageName = ((this.delegate as Provider<*>).get() as Context).packageName
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return packageName
            }
        }
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        AdView.`access$001`(this.delegate as AdView?, configuration)
    }

    override fun onConsentInfoUpdateSuccess() {
        val state = this.delegate as UpdateState
        // The flag is cleared while holding the state's own lock, so code that reads it under the
        // same lock sees the change.
        synchronized(state.lock) { state.updating = false }
    }

    fun registerListener(
        listener: Any?,
        add: Boolean,
    ) {
        val observer = listener as Observer?
        val target = this.delegate as zd
        // Adding and removing happen under the target's monitor, so concurrent registrations don't
        // corrupt the set. Being a LinkedHashSet, a second add of the same observer is ignored,
        // and removing an absent observer does nothing.
        synchronized(target) {
            if (add) {
                (target.d_3 as LinkedHashSet<Observer?>).add(observer)
                return
            }

            (target.d_3 as LinkedHashSet<Observer?>).remove(observer)
            return
        }
    }

    override fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
    ) {
        // This goes through the companion helper, so the call is logged and a null intent is
        // dropped instead of being started.
        safeStartActivityForResult(this.delegate as Activity?, intent, requestCode)
    }

    override fun createTask(): Any {
        val settings = TaskDefaults.settings
        // The default settings are checked before the handle is built, so a failing check stops
        // creation and no handle is returned.
        ConfigKeys.verify(settings)
        return TaskHandle(this.delegate as TaggedDelegate?, settings)
    }

    override fun toString(): String {
        when (this.kind) {
            11 -> {
                val sb = StringBuilder("1")

                // Kind 11 encodes the consent map as "1" plus one code per ConsentType, in enum
                // order. For example, with two types where only the first is mapped to API, the
                // result is "1" followed by API's code and then UNSET's code. Missing and null
                // entries both become UNSET.
                for (type in ConsentType.values()) {
                    sb.append(((this.delegate as EnumMap<*, *>)[type] as ConsentSource? ?: ConsentSource.UNSET).code)
                }

                return sb.toString()
            }

            else -> return super.toString()
        }
    }

    override fun applyTypeface(typeface: Typeface?) {
        val target = this.delegate as FontTarget
        // The target is refreshed only when updateTypeface reports that something changed, so an
        // unchanged typeface causes no refresh.
        if (target.updateTypeface(typeface)) {
            target.refresh(false)
        }
    }

    override fun c(): Activity? = this.delegate as Activity?

    fun lookup(
        descriptor: Descriptor,
        key: CacheKey,
    ): Any? {
        // The delegate is the two-level map made by the kind 28 constructor: descriptor leads to
        // an inner map keyed by cache key. The result is null when either level has no entry.
        val map = (this.delegate as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    fun logMessage(
        level: Int,
        message: String?,
        args: MutableList<Any?>,
        monitored: Boolean,
        fromService: Boolean,
    ) {
        val bridge = this.delegate as LogBridge
        val logs = (bridge.host as ServiceContext).logs
        // The logs are checked for readiness before a sink is chosen.
        ServiceContext.checkReady(logs)

        val sink =
            when (level - 1) {
                0 -> logs.debug
                1 -> if (monitored) logs.monitoredError else if (fromService) logs.serviceError else logs.error
                3 -> logs.verbose
                4 -> if (monitored) logs.monitoredWarning else if (fromService) logs.serviceWarning else logs.warning
                else -> logs.info
            }

        // One to three arguments use the matching overload; the three-argument form takes the
        // message first. With zero or more than three arguments, only the message is logged and
        // the arguments are dropped.
        when (args.size) {
            1 -> sink.logWithOne(args[0], message)
            2 -> sink.logWithTwo(args[0], args[1], message)
            3 -> sink.logWithThree(message, args[0], args[1], args[2])
            else -> sink.log(message)
        }
    }

    override fun deliverBitmap(value: Any?) {
        val bitmap = value as Bitmap?
        try {
            (this.delegate as BitmapSink).accept(bitmap)
        } finally {
            // The bitmap is recycled whether accept returns or throws, so the sink must finish all
            // use of the pixels inside accept.
            bitmap!!.recycle()
        }
    }

    /**
     * Each call opens a new FileInputStream on the held file, and a missing file raises
     * FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel? = FileInputStream(this.delegate as File?).channel

    fun setPurposeSource(
        type: ConsentType?,
        code: Int,
    ) {
        // Both 0 and -20 map to API, and any code not listed, such as 5, maps to UNSET. A null
        // type fails at the !! before anything is stored.
        val status = when (code) {
            0 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            -20 -> ConsentSource.API
            -30 -> ConsentSource.TCF
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (this.delegate as EnumMap<ConsentType, ConsentSource?>).put(type!!, status)
    }

    /**
     * The source is stored as given, even null, which toString later reports as UNSET.
     */
    fun setPurposeStatus(
        type: ConsentType?,
        source: ConsentSource?,
    ) {
        (this.delegate as EnumMap<ConsentType, ConsentSource?>).put(type!!, source)
    }

    /**
     * The delegate must be the backend given to the AnimatedDrawableBackend constructor; both
     * counts come from that backend's image.
     */
    fun getFrameCount(): Int = (this.delegate as AnimatedDrawableBackend?)!!.image.frameCount()

    fun getLoopCount(): Int = (this.delegate as AnimatedDrawableBackend?)!!.image.loopCount()

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 11 starts with an empty consent map, so toString reports UNSET for every type
            // until entries are set.
            11 -> this.delegate = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            19 -> {
                // Kind 19 holds the private preferences file named here.
                val sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
                val strategyFactory = CachingStrategyFactory(25)
                this.delegate = sharedPreferences
            }

            // Kind 28 holds the outer map that lookup reads.
            28 -> this.delegate = ConcurrentHashMap<Any?, Any?>(16)
            else -> this.delegate = ProductCodeWriter(0)
        }
    }

    constructor(context: Context?, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 2 chains providers: a context factory and source binding feed a backend
            // factory, which feeds a runtime provider. Only the outermost provider is kept as the
            // delegate.
            2 -> {
                val contextFactory = ContextFactory(context)
                val baseProvider = CachedProvider.of(BackendDefaults.baseFactory)
                val source = BackendDefaults.source
                val binding = SourceBinding(contextFactory, source)
                val backendProvider = CachedProvider.of(BackendFactory(contextFactory, baseProvider, binding, 0))
                val runtimeProvider = CachedProvider.of(RuntimeProvider(backendProvider))
                this.delegate = runtimeProvider
            }
            14 -> {
                // Both the given context and its application context must be non-null; holding the
                // application context avoids keeping a shorter-lived context.
                Preconditions.checkNotNull(context)
                val applicationContext = context!!.applicationContext
                Preconditions.checkNotNull(applicationContext)
                this.delegate = applicationContext
            }
            else -> {
                // Double-checked creation: the outer check skips locking once the database exists,
                // and the inner check stops a second build when two threads pass the outer check
                // together.
                if (NotifeeCoreDatabase.a == null) {
                    synchronized(NotifeeCoreDatabase::class.java) {
                        val databaseClass = NotifeeCoreDatabase::class.java
                        if (NotifeeCoreDatabase.a == null) {
                            NotifeeCoreDatabase.a =
                                Room.databaseBuilder(context!!.applicationContext, databaseClass, "notifee_core_database")
                                    .addMigrations(NotifeeCoreDatabase.c)
                                    .build() as NotifeeCoreDatabase
                        }
                    }
                }
                // Kind 0 and any kind not handled above end up holding the work_data access over
                // the shared database.
                this.delegate = WorkDatabaseAccess(NotifeeCoreDatabase.a)
            }
        }
    }

    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        kind = 11
        // The entries are copied into a fresh EnumMap, so later changes to the caller's map don't
        // reach this holder.
        val enumMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        delegate = enumMap
        enumMap.putAll(map)
    }

    constructor(field: Field) {
        kind = 5
        delegate = field
        // Access checks are turned off on the field so it can be read or written even if it isn't
        // public.
        field.setAccessible(true)
    }

    constructor(activity: Activity) {
        kind = 21
        delegate = activity
    }

    constructor(animatedDrawableBackend: AnimatedDrawableBackend) {
        kind = 4
        delegate = animatedDrawableBackend
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int, flag: Boolean) {
        // This constructor leaves delegate null and doesn't use the flag.
        this.kind = kind
    }

    companion object {
        @kotlin.jvm.JvmField
        var instance: ComponentHolder? = null

        @kotlin.jvm.JvmField
        var secondaryInstance: ComponentHolder? = null

        @kotlin.jvm.JvmField
        var tertiaryInstance: ComponentHolder? = null

        @JvmStatic
        fun getInstance(context: Context?): ComponentHolder {
            // The first call decides the instance's context; later calls return the same holder
            // and ignore their context argument.
            val current: ComponentHolder
            synchronized(ComponentHolder::class.java) {
                if (instance == null) {
                    instance = ComponentHolder(context, 0)
                }
                current = instance!!
            }
            return current
        }

        // Logs the call and skips it when there is no intent.
        @JvmStatic
        fun safeStartActivityForResult(
            activity: Activity?,
            intent: Intent?,
            requestCode: Int,
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            // When an intent is given, the activity must be non-null or the !! throws.
            activity!!.startActivityForResult(intent, requestCode)
        }
    }
}
