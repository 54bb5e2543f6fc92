/*
 * Bundles several unrelated callbacks in one class: get() returns a measurement flag value chosen
 * by id, the two log overloads forward java.util.logging levels to Android's Log under the tag
 * EventBus, and other overrides resolve integrity service binders, pick module versions, load
 * native libraries and copy drawables. Instances differ only by id, and the companion holds one
 * preset per id from 8 to 20 plus a lazily created singleton with id 0. The companion also has
 * touch helpers that decide whether one gesture handler cancels or waits for another, hit-test
 * views and map parent points into child space. from() reads calendar item style attributes and
 * returns an instance with id 27.
 */
package app.flags

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Preconditions
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.X1_2
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.j1_2
import com.google.android.gms.internal.measurement.l1
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.u2_2
import com.google.android.gms.internal.measurement.v1
import com.google.android.gms.internal.measurement.v2_2
import com.google.android.gms.internal.measurement.w2_2
import app.crash.CrashReporter
import drawables.DrawableResolver
import eventlog.EventLogger
import gestureroot.TouchRootView
import app.util4.ProcessEntry as TouchHandler
import gestures.TouchOrchestrator
import imaging.DrawableImage
import imaging.Image
import imaging.StaticDrawableImage
import integrity.BinderConverter
import integrity.IntegrityService
import integrity.IntegrityServiceProxy
import java.util.logging.Level
import measurement.FlagSupplier
import modules.ModuleVersionPolicy
import modules.VersionProvider
import modules.VersionSelection
import nativelibs.NativeLibraryLoader
import screenevents.ScreenEventType
import shapes.ShapeAppearance
import styleables.Styleables
import styling.StyledAttributes

class ConfigFlagSource : FlagProvider, EventLogger, BinderConverter, ScreenEventType, ModuleVersionPolicy,
    FlagSupplier, NativeLibraryLoader, DrawableResolver {

    // Selects which flag get() reads.
    @JvmField
    val id: Int

    constructor(marker: Byte, id: Int) {
        this.id = id
    }

    /**
     * Id 21 matches no branch in get(), so such an instance reads the else flag.
     */
    constructor(capacity: Int) {
        id = 21
        LinkedHashSet<Any?>(capacity)
    }

    /**
     * System.loadLibrary throws when the library cannot be loaded, so true is returned only when
     * no error was thrown.
     */
    override fun loadLibrary(name: String): Boolean {
        System.loadLibrary(name)
        return true
    }

    /**
     * A binder from the same process returns its local IntegrityService directly; a remote binder
     * is wrapped in a proxy for the same descriptor.
     */
    override fun asInterface(binder: IBinder?): Any? {
        if (binder == null) {
            return null
        }
        val local = binder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IExpressIntegrityService")
        if (local is IntegrityService) {
            return local
        }
        return IntegrityServiceProxy(binder, "com.google.android.play.core.integrity.protocol.IExpressIntegrityService", 0)
    }

    /**
     * OFF is never printed; any other level is mapped by toLogPriority, and the message is
     * followed by a newline and the stack trace text.
     */
    override fun log(level: Level, message: String?, throwable: Throwable?) {
        if (level != Level.OFF) {
            Log.println(toLogPriority(level), "EventBus", message + "\n" + Log.getStackTraceString(throwable))
        }
    }

    override fun isSupported(image: Image): Boolean {
        return image is DrawableImage
    }

    /**
     * FINE maps to priority 3, so these messages print at debug level.
     */
    override fun log(message: String) {
        val level = Level.FINE
        if (level != Level.OFF) {
            Log.println(toLogPriority(level), "EventBus", message)
        }
    }

    /**
     * Registers the event named by getEventName under this callback name.
     */
    override fun getRegistrationName(): String {
        return "onDidDisappear"
    }

    override fun getEventName(): String {
        return "topDidDisappear"
    }

    /**
     * A DrawableImage is cast to StaticDrawableImage, so any other DrawableImage type throws here.
     * newDrawable gives a fresh instance sharing the constant state, so callers can change its
     * bounds without touching the source; null comes back when there is no drawable or no constant
     * state.
     */
    override fun createDrawable(image: Image): Drawable? {
        val drawableImage: DrawableImage? = if (image is DrawableImage) image else null
        if (drawableImage != null) {
            val drawable = (drawableImage as StaticDrawableImage).drawable
            if (drawable != null) {
                val constantState = drawable.constantState
                if (constantState != null) {
                    return constantState.newDrawable()
                }
            }
        }
        return null
    }

    /**
     * Remote is queried with true only when no local version exists. Both 0 gives selection 0;
     * otherwise 1 when remote is newer, else -1. Example: local 3, remote 5 gives 1; local 5,
     * remote 5 gives -1; local 0, remote 2 gives 1.
     */
    override fun selectModule(context: Context, moduleId: String, versions: VersionProvider): VersionSelection {
        val selection = VersionSelection()
        val localVersion = versions.getLocalVersion(context, moduleId)
        selection.localVersion = localVersion
        var choice = 1
        var effectiveLocal = 0
        val remoteVersion = if (localVersion != 0) {
            versions.getRemoteVersion(context, moduleId, false)
        } else {
            versions.getRemoteVersion(context, moduleId, true)
        }
        selection.remoteVersion = remoteVersion
        val storedLocal = selection.localVersion
        if (storedLocal == 0) {
            if (remoteVersion == 0) {
                selection.selection = 0
                return selection
            }
        } else {
            effectiveLocal = storedLocal
        }
        if (effectiveLocal >= remoteVersion) {
            choice = -1
        }
        selection.selection = choice
        return selection
    }

    // Stores the new value and reports whether one was set before.
    @Synchronized
    fun setCurrent(value: com.facebook.internal.a?): Boolean {
        // If the class is marked as crashing the read is skipped, previous stays null and the
        // method returns false even if the write then happens.
        val disabled = CrashReporter.isCrashing(com.facebook.internal.a::class.java)
        var previous: com.facebook.internal.a? = null
        if (!disabled) {
            try {
                previous = com.facebook.internal.a.e
            } catch (e: Throwable) {
                CrashReporter.report(com.facebook.internal.a::class.java, e)
            }
        }
        // Checked again before the write, so the write is skipped if the class is marked at this
        // point; errors are reported, not thrown.
        if (!CrashReporter.isCrashing(com.facebook.internal.a::class.java)) {
            try {
                com.facebook.internal.a.e = value
            } catch (e: Throwable) {
                CrashReporter.report(com.facebook.internal.a::class.java, e)
            }
        }
        return previous != null
    }

    // Reads the measurement flag selected by id.
    override fun get(): Any? {
        // Each branch casts to the type its id expects; ids 9 and 15 narrow a Long to Int. Any id
        // outside 8 to 19 (20, 21, 27 and the singleton's 0) falls to the else branch.
        return when (id) {
            8 -> {
                t1_2.b.a.a as u1_2
                v1.a.get() as Boolean
            }
            9 -> {
                j1_2.b.get()
                (l1.a.f(69, 1000L, "measurement.upload.max_error_events_per_day").get() as Long).toInt()
            }
            10 -> {
                j1_2.b.get()
                l1.a.f(51, 600000L, "measurement.sgtm.upload.retry_interval").get() as Long
            }
            11 -> {
                j1_2.b.get()
                l1.a.f(49, 1000L, "measurement.sgtm.upload.min_delay_after_broadcast").get() as Long
            }
            12 -> {
                j1_2.b.get()
                l1.a.f(28, 500L, "measurement.upload.minimum_delay").get() as Long
            }
            13 -> {
                j1_2.b.get()
                l1.a.f(15, 605000L, "measurement.upload.google_signal_max_queue_time").get() as Long
            }
            14 -> {
                V1_2.b.get()
                X1_2.a.f(1, -1L, "measurement.test.cached_long_flag").get() as Long
            }
            15 -> {
                j1_2.b.get()
                (l1.a.f(67, 100L, "measurement.upload.max_bundles").get() as Long).toInt()
            }
            16 -> {
                j1_2.b.get()
                l1.a.h(13, "measurement.rb.attribution.event_params", "value|currency").get() as String
            }
            17 -> {
                j1_2.b.get()
                l1.a.b(31, "measurement.config.notify_trigger_uris_on_backgrounded", true).get() as Boolean
            }
            18 -> {
                u2_2.b.a.a as v2_2
                w2_2.a.get() as Boolean
            }
            19 -> {
                Y1_2.b.get()
                a2_2.a.b(1, "measurement.rb.attribution.client2", true).get() as Boolean
            }
            else -> {
                j1_2.b.get()
                l1.a.f(0, 10000L, "measurement.ad_id_cache_time").get() as Long
            }
        }
    }

    companion object {
        /**
         * Created once by getInstance.
         */
        @JvmField
        var sInstance: ConfigFlagSource? = null

        @JvmField
        val BOOLEAN_FLAG_BOXED = ConfigFlagSource(0, 8)

        @JvmField
        val INT_FLAG_MAX_ERROR_EVENTS = ConfigFlagSource(0, 9)

        @JvmField
        val LONG_FLAG_RETRY_INTERVAL = ConfigFlagSource(0, 10)

        @JvmField
        val LONG_FLAG_MIN_DELAY = ConfigFlagSource(0, 11)

        @JvmField
        val LONG_FLAG_MINIMUM_DELAY = ConfigFlagSource(0, 12)

        @JvmField
        val LONG_FLAG_MAX_QUEUE_TIME = ConfigFlagSource(0, 13)

        @JvmField
        val LONG_FLAG_TEST_CACHED = ConfigFlagSource(0, 14)

        @JvmField
        val INT_FLAG_MAX_BUNDLES = ConfigFlagSource(0, 15)

        @JvmField
        val STRING_FLAG_ATTRIBUTION = ConfigFlagSource(0, 16)

        @JvmField
        val BOOLEAN_FLAG_NOTIFY_URIS = ConfigFlagSource(0, 17)

        @JvmField
        val BOOLEAN_FLAG_DIRECT = ConfigFlagSource(0, 18)

        @JvmField
        val BOOLEAN_FLAG_CLIENT2 = ConfigFlagSource(0, 19)

        @JvmField
        val LONG_FLAG_AD_ID_CACHE = ConfigFlagSource(0, 20)

        /**
         * True only for states 1, 3 and 5.
         */
        @JvmStatic
        fun isOneOfStates(state: Int): Boolean {
            return state == 3 || state == 1 || state == 5
        }

        /**
         * Handlers that share no pointers, or the same handler, never cancel. If either one
         * recognizes simultaneously with the other, the answer is false. Otherwise a handler that
         * is awaiting or in state 4 defers to isCancelledBy, and any other handler is cancelled.
         */
        @JvmStatic
        fun shouldCancel(handler: TouchHandler, other: TouchHandler): Boolean {
            if (!handler.sharesPointersWith(other)) {
                return false
            }
            if (handler !== other && !handler.recognizesSimultaneouslyWith(other) && !other.recognizesSimultaneouslyWith(handler)) {
                if (handler !== other && (handler.isAwaiting || handler.state == 4)) {
                    return handler.isCancelledBy(other)
                }
                return true
            }
            return false
        }

        /**
         * The configurator's wait-for map, keyed by this handler's tag, is checked first; if
         * other's tag is absent there, other.requiresWaitingFor(handler) decides. Example: map {1:
         * [2, 3]}, handler tag 1, other tag 3 gives true.
         */
        @JvmStatic
        fun shouldWaitFor(handler: TouchHandler, other: TouchHandler): Boolean {
            if (handler !== other) {
                if (other !== handler) {
                    val interactions = handler.configurator
                    if (interactions != null) {
                        val waitForTags = interactions.myWaitForRelationMap.get(handler.handlerTag) as IntArray?
                        if (waitForTags != null) {
                            for (tag in waitForTags) {
                                if (tag == other.handlerTag) {
                                    return true
                                }
                            }
                        }
                    }
                }
                if (!other.requiresWaitingFor(handler)) {
                    return false
                }
                return true
            }
            return false
        }

        /**
         * coords must already be in the view's local space. A ViewGroup blocks only with a
         * background or when its parent is the TouchRootView; any other view blocks whenever the
         * point is inside.
         */
        @JvmStatic
        fun isBlockedBy(view: View, coords: FloatArray): Boolean {
            val isGroup = view is ViewGroup
            val hasBackground = view.background != null
            val parentIsRoot = view.parent is TouchRootView
            val inside = isPointInView(view, coords[0], coords[1])
            return (!isGroup || hasBackground || parentIsRoot) && inside
        }

        /**
         * Throws IllegalArgumentException for a zero style id or for any negative inset.
         */
        @JvmStatic
        fun from(styleResId: Int, ctx: Context): ConfigFlagSource {
            Preconditions.checkArgument(
                styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0"
            )

            val a = ctx.obtainStyledAttributes(styleResId, Styleables.calendarItem)
            // Attribute indexes are read as left 0, top 2, right 1, bottom 3, so the Rect argument
            // order differs from the index order.
            val insetLeft = a.getDimensionPixelOffset(0, 0)
            val insetTop = a.getDimensionPixelOffset(2, 0)
            val insetRight = a.getDimensionPixelOffset(1, 0)
            val insetBottom = a.getDimensionPixelOffset(3, 0)
            val insets = Rect(insetLeft, insetTop, insetRight, insetBottom)

            StyledAttributes.resolve(ctx, a, 4)
            StyledAttributes.resolve(ctx, a, 9)
            StyledAttributes.resolve(ctx, a, 7)
            a.getDimensionPixelSize(8, 0)

            val shapeAppearanceResId = a.getResourceId(5, 0)
            ShapeAppearance.builder(ctx, shapeAppearanceResId, a.getResourceId(6, 0)).build()

            // Recycled only after every attribute read, because the array must not be used once
            // recycled.
            a.recycle()
            val style = ConfigFlagSource(0, 27)
            Preconditions.checkArgumentNonnegative(insets.left)
            Preconditions.checkArgumentNonnegative(insets.top)
            Preconditions.checkArgumentNonnegative(insets.right)
            Preconditions.checkArgumentNonnegative(insets.bottom)
            return style
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): ConfigFlagSource {
            // Synchronized on the companion, so concurrent first calls create one instance; its id
            // 0 makes get() read the else flag.
            if (sInstance == null) {
                sInstance = ConfigFlagSource(0, 0)
            }
            return sInstance!!
        }

        @JvmStatic
        fun isPointInView(view: View, x: Float, y: Float): Boolean {
            // Edges are inclusive: for a view 100 wide, x = 0 and x = 100 both count as inside.
            return 0.0f <= x && x <= view.width && 0.0f <= y && y <= view.height
        }

        // Maps java.util.logging levels to android.util.Log priorities.
        @JvmStatic
        fun toLogPriority(level: Level): Int {
            // Example: FINE (500) maps to 3, INFO (800) to 4, WARNING (900) to 5, SEVERE (1000) to
            // 6, and anything below 500 such as FINER (400) to 2.
            val value = level.intValue()
            if (value < 800) {
                if (value < 500) {
                    return 2
                }
                return 3
            }
            if (value < 900) {
                return 4
            }
            if (value < 1000) {
                return 5
            }
            return 6
        }

        @JvmStatic
        fun transformPointToChildCoordinates(x: Float, y: Float, parent: ViewGroup, child: View, outLocalPoint: PointF) {
            // Adds the parent's scroll and subtracts the child's offset: x = 50, parent scrollX
            // 10, child left 20 gives 40.
            var localX = x + parent.scrollX - child.left
            var localY = y + parent.scrollY - child.top
            val matrix = child.matrix
            // A non-identity matrix means the child is rotated, scaled or translated, so the point
            // is mapped through the inverse matrix. The shared tempCoords and inverseMatrix
            // buffers are reused instead of allocating.
            if (!matrix.isIdentity) {
                val points = TouchOrchestrator.tempCoords
                points[0] = localX
                points[1] = localY
                val inverse = TouchOrchestrator.inverseMatrix
                matrix.invert(inverse)
                inverse.mapPoints(points)
                localX = points[0]
                localY = points[1]
            }
            outLocalPoint.set(localX, localY)
        }
    }
}
