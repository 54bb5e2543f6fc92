// Jetpack WindowManager's backends and sqlite-framework's database are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.anim

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.os.HandlerThread
import android.text.StaticLayout
import android.util.Log
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore
import androidx.core.util.Pools
import androidx.room.InvalidationTracker
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.window.area.EmptyWindowAreaControllerImpl
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.core.BuildConfig
import androidx.window.core.ConsumerAdapter
import androidx.window.core.ExtensionsUtil
import androidx.window.core.VerificationMode
import androidx.window.layout.SafeWindowLayoutComponentProvider
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.adapter.extensions.ExtensionWindowBackend
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsDefaults
import app.bridge.VariantHandler
import app.util.HiddenMembers
import androidx.window.extensions.area.WindowAreaComponent
import com.facebook.imageformat.DefaultImageFormatChecker
import com.facebook.react.bridge.NativeModule
import javax.inject.Provider
import com.applovin.impl.sdk.B_2
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.UiThreadUtil
import com.ironsource.Ee
import com.ironsource.F1_2
import com.ironsource.Jg
import com.ironsource.S9
import java.lang.reflect.Method
import java.util.regex.Pattern

/**
 * A no-argument function whose index picks the value or object that invoke produces. Most branches
 * build a new object on every call, and any index not listed below, including negative ones, falls
 * to the last branch.
 */
class ProviderFactory(val index: Int) : () -> Any? {

    /**
     * The InvalidationTracker argument is not kept; only index is stored.
     */
    constructor(tracker: InvalidationTracker, index: Int) : this(index)

    override fun invoke(): Any? {
        when (this.index) {
            0 -> {
                return Unit
            }
            1 -> {
                return ReactNativeFeatureFlagsDefaults()
            }
            2 -> {
                // Each call starts a new HandlerThread named FrescoAnimationWorker and returns a
                // Handler bound to its looper, so repeated calls start repeated threads.
                val f = HandlerThread("FrescoAnimationWorker")
                f.start()
                val mLooper = f.looper
                return Handler(mLooper)
            }
            3 -> {
                // Returns the message text itself; nothing is logged or thrown here.
                return "[RNScreens] ReactContext missing in onHostResume! This should not happen."
            }
            4 -> {
                var m: Method? = null
                try {
                    // Looks up StaticLayout.Builder.setUseBoundsForWidth(boolean) by reflection.
                    // Where the platform lacks it, the lookup throws and null is returned.
                    m = StaticLayout.Builder::class.java.getMethod(
                        "setUseBoundsForWidth",
                        Boolean::class.javaPrimitiveType,
                    )
                } catch (useBoundsForWidth: ReflectiveOperationException) {
                }
                return m
            }
            5 -> {
                // Matches a single hyphen, slash or space, for splitting on any of those
                // separators.
                return Pattern.compile("[-/ ]")
            }
            6 -> {
                // Maps three gesture handler view names to view manager specs whose providers are
                // VariantHandler instances 22, 23 and 24.
                return mapOf(
                    Pair("RNGestureHandlerRootView", ModuleSpec.viewManagerSpec(VariantHandler(22) as Provider<out NativeModule>)),
                    Pair("RNGestureHandlerButton", ModuleSpec.viewManagerSpec(VariantHandler(23) as Provider<out NativeModule>)),
                    Pair("RNGestureHandlerDetector", ModuleSpec.viewManagerSpec(VariantHandler(24) as Provider<out NativeModule>)),
                )
            }
            7 -> {
                // Returns the shared ForgetfulRetainedValuesStore object rather than a new
                // instance.
                return ForgetfulRetainedValuesStore
            }
            8 -> {
                return null
            }
            9 -> {
                return null
            }
            10 -> {
                return null
            }
            // Requesting index 11 always throws with this message instead of returning a value.
            11 -> throw IllegalStateException(
                "CompositionLocal LocalLifecycleOwner not present",
            )
            12 -> return Unit
            13 -> return Unit
            14 -> return true
            15 -> {
                return try {
                    // Resolves the hidden getThreadSession method on SQLiteDatabase and opens it
                    // to reflective calls. Any failure, including access restrictions, yields
                    // null.
                    val m =
                        SQLiteDatabase::class.java.getDeclaredMethod(
                            "getThreadSession",
                        )
                    m.setAccessible(true)
                    m
                } catch (ex: Throwable) {
                    null
                }
            }
            16 -> {
                try {
                    // The session class comes from the return type of the method resolved by
                    // FrameworkSQLiteDatabase's getThreadSession lookup. If that method is null, the result is null.
                    val sqLiteSessionClass =
                        (HiddenMembers.get(FrameworkSQLiteDatabase::class.java, null, "getThreadSessionMethod\$delegate") as Lazy<Method?>).value?.returnType
                    // Looks for the overload that takes an int, a SQLiteTransactionListener, an
                    // int and a CancellationSignal. Any throwable from the field read or the
                    // lookup yields null.
                    return sqLiteSessionClass?.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.javaPrimitiveType,
                        SQLiteTransactionListener::class.java,
                        Int::class.javaPrimitiveType,
                        CancellationSignal::class.java,
                    )
                } catch (e: Throwable) {
                    return null
                }
            }
            17 -> {
                var windowAreaComponent: Any? = null
                try {
                    // Extension loading errors are caught. They are logged only when
                    // BuildConfig.verificationMode is LOG, and otherwise they just leave
                    // windowAreaComponent null.
                    val classLoader = WindowAreaController.Companion::class.java.classLoader
                    if (classLoader != null) {
                        windowAreaComponent = SafeWindowAreaComponentProvider(classLoader).windowAreaComponent
                    }
                } catch (ex: Throwable) {
                    if (BuildConfig.verificationMode == VerificationMode.LOG) {
                        Log.d(HiddenMembers.get(WindowAreaController::class.java, null, "TAG") as String?, "Failed to load WindowExtensions")
                    }
                }
                // Falls back to EmptyWindowAreaControllerImpl at API level Q (29) or lower, when
                // no component loaded, or when the vendor extensions API level is below 3.
                return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || windowAreaComponent == null ||
                    ExtensionsUtil.safeVendorApiLevel < 3
                ) {
                    EmptyWindowAreaControllerImpl()
                } else {
                    WindowAreaControllerImpl(windowAreaComponent as WindowAreaComponent)
                }
            }
            18 -> {
                val windowExtensions: Any?
                windowExtensions = try {
                    val classLoader =
                        WindowInfoTracker::class.java.classLoader
                    val windowLayoutComponent =
                        classLoader?.let {
                            val consumerAdapter = ConsumerAdapter(it)
                            SafeWindowLayoutComponentProvider(
                                classLoader,
                                consumerAdapter,
                            )
                        }
                            ?.windowLayoutComponent
                    if (windowLayoutComponent != null) {
                        // The class loader is non-null here, since windowLayoutComponent can only
                        // have been found through it.
                        ExtensionWindowBackend.newInstance(
                            windowLayoutComponent,
                            ConsumerAdapter(classLoader!!),
                        )
                    } else {
                        null
                    }
                } catch (ex: Throwable) {
                    null
                }
                return windowExtensions
            }
            19 -> {
                return DefaultImageFormatChecker()
            }
            20 -> {
                // A thread-safe pool holding up to 12 released instances; acquire returns null
                // when the pool is empty.
                return Pools.SynchronizedPool<Any>(12)
            }
            21 -> {
                // A single-entry map for the DebuggingOverlay view manager spec.
                return mapOf(
                    Pair(
                        "DebuggingOverlay",
                        ModuleSpec.viewManagerSpec(B_2(28)),
                    ),
                )
            }
            // Invokes the hidden lambda behind UiThreadUtil's main handler delegate and returns
            // whatever it produces.
            22 -> return HiddenMembers.call(UiThreadUtil::class.java, "mainHandler_delegate\$lambda\$0")
            // Indices 23 through 28, and every other index, return these static calls' results
            // unchanged.
            23 -> return Ee.d()
            24 -> return F1_2.c()
            25 -> return Jg.c()
            26 -> return S9.c()
            27 -> return com.ironsource.T_2.i()
            28 -> return com.ironsource.T_2.j()
            else -> return com.ironsource.T_2.k()
        }
    }
}
