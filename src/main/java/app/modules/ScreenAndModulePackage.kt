/*
 * Implements a React Native package whose contents depend on an integer variant, so one class
 * stands in for several packages. For each variant, getModule creates a native module by name, and
 * getReactModuleInfoProvider returns the description table for that same variant.
 * createViewManagers supplies its own managers only for variants 1 and 2, and defers to the base
 * class for the rest. Variant 2 also sets up screens support against the React context and
 * registers lifecycle listeners as a side effect.
 */
package app.modules

import android.util.Log
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.uimanager.ViewManager
import com.jalderix.nitro.NitroModules
import com.swmansion.rnscreens.ModalScreenViewManager
import com.swmansion.rnscreens.ScreenContainerViewManager
import com.swmansion.rnscreens.ScreenContentWrapperManager
import com.swmansion.rnscreens.ScreenFooterManager
import com.swmansion.rnscreens.ScreenStackHeaderConfigViewManager
import com.swmansion.rnscreens.ScreenStackHeaderSubviewManager
import com.swmansion.rnscreens.ScreenStackViewManager
import com.swmansion.rnscreens.ScreenViewManager
import com.swmansion.rnscreens.ScreensModule
import com.swmansion.rnscreens.SearchBarManager
import com.swmansion.rnscreens.gamma.modals.formsheet.FormSheetContentWrapperViewManager
import com.swmansion.rnscreens.gamma.modals.formsheet.FormSheetHostViewManager
import com.swmansion.rnscreens.gamma.scrollviewmarker.ScrollViewMarkerViewManager
import com.swmansion.rnscreens.gamma.stack.header.config.StackHeaderConfigViewManager
import com.swmansion.rnscreens.gamma.stack.header.subview.StackHeaderSubviewViewManager
import com.swmansion.rnscreens.gamma.stack.host.StackHostViewManager
import com.swmansion.rnscreens.gamma.stack.screen.StackScreenViewManager
import com.swmansion.rnscreens.gamma.tabs.host.TabsHostViewManager
import com.swmansion.rnscreens.gamma.tabs.screen.TabsScreenViewManager
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper
import com.th3rdwave.safeareacontext.SafeAreaContextModule
import com.th3rdwave.safeareacontext.SafeAreaProviderManager
import com.th3rdwave.safeareacontext.SafeAreaViewManager
import g7.f_2
import java.lang.ref.WeakReference
import org.asyncstorage.AsyncStorageModule
import org.linusu.RNGetRandomValuesModule
import app.clipboard.ReactModuleInfoProvider as IndexedModuleInfoProvider

/**
 * The variant is fixed at construction and selects the branch in all three overrides. In getModule
 * and getReactModuleInfoProvider, every value other than 0 to 3 behaves like the async storage
 * case.
 */
class ScreenAndModulePackage(@JvmField val variant: Int): com.facebook.react.c_2() {
        override fun createViewManagers(
            reactContext: ReactApplicationContext
        ): List<ViewManager<*, *>> {
            return when (variant) {
                1 -> listOf(SafeAreaProviderManager(), SafeAreaViewManager())
                2 -> {
                    val dummyLayoutHelper = ScreenDummyLayoutHelper()

                    dummyLayoutHelper.f = L7.a.c

                    // The helper and the static slot below reach the context and the helper only
                    // through WeakReference. This means they do not keep a destroyed context from
                    // being garbage-collected.
                    dummyLayoutHelper.g = WeakReference(reactContext)

                    // If react_codegen_rnscreens cannot be loaded, System.loadLibrary throws
                    // UnsatisfiedLinkError. The error is only logged, so setup continues and the
                    // view managers are still returned.
                    try {
                        System.loadLibrary("react_codegen_rnscreens")
                    } catch (e: UnsatisfiedLinkError) {
                        Log.w(
                            "ScreenDummyLayoutHelper",
                            "[RNScreens] Failed to load react_codegen_rnscreens library."
                        )
                    }

                    ScreenDummyLayoutHelper.k = WeakReference(dummyLayoutHelper)

                    dummyLayoutHelper.b(reactContext)

                    // As a lifecycle listener, the helper receives the context's host resume,
                    // pause and destroy callbacks. Each run of this branch adds another
                    // registration.
                    reactContext.addLifecycleEventListener(dummyLayoutHelper)

                    val proxy = f_2.a

                    // f_2.e is a shared flag that is set to true whenever the proxy is registered.
                    // If it is already true, a warning is logged before registering again, for
                    // example when this branch runs twice with no reset of the flag in between.
                    if (f_2.e) {
                        Log.w(
                            "[RNScreens]",
                            "InsetObserverProxy registers on new context while it has not been invalidated on the old one. Please report this as issue at https://github.com/software-mansion/react-native-screens/issues"
                        )
                    }

                    f_2.e = true
                    reactContext.addLifecycleEventListener(proxy)

                    // This safearea.SafeAreaViewManager is the screens library's own class. It is
                    // fully qualified because SafeAreaViewManager is already imported from
                    // safeareacontext for variant 1.
                    listOf(
                        ScreenContainerViewManager(),
                        ScreenViewManager(),
                        ModalScreenViewManager(),
                        ScreenStackViewManager(),
                        ScreenStackHeaderConfigViewManager(),
                        ScreenStackHeaderSubviewManager(),
                        SearchBarManager(),
                        ScreenFooterManager(),
                        ScreenContentWrapperManager(),
                        TabsHostViewManager(),
                        TabsScreenViewManager(),
                        com.swmansion.rnscreens.safearea.SafeAreaViewManager(),
                        StackHostViewManager(),
                        StackScreenViewManager(),
                        ScrollViewMarkerViewManager(),
                        StackHeaderConfigViewManager(),
                        StackHeaderSubviewViewManager(),
                        FormSheetHostViewManager(),
                        FormSheetContentWrapperViewManager(),
                    )
                }
                else -> super.createViewManagers(reactContext)
            }
        }

        override fun getModule(
            name: String,
            reactContext: ReactApplicationContext
        ): NativeModule? {
            // Each variant creates at most one module, and only on an exact, case-sensitive name
            // match. Every other name returns null, so the package provides nothing else.
            return when (variant) {
                0 -> if (name == "NitroModules") {
                    NitroModules(reactContext)
                } else null
                1 -> if (name == "RNCSafeAreaContext") {
                    SafeAreaContextModule(reactContext)
                } else null
                2 -> if (name == "RNSModule") {
                    ScreensModule(reactContext)
                } else null
                3 -> if (name == "RNGetRandomValues") {
                    RNGetRandomValuesModule(reactContext)
                } else null
                else -> {
                    if (name == "RNAsyncStorage") {
                        AsyncStorageModule(reactContext)
                    } else null
                }
            }
        }

        override fun getReactModuleInfoProvider(): com.facebook.react.module.model.ReactModuleInfoProvider {
            // Variants 0 and 2 and the default reuse ReactModuleInfoProvider with 0, 13 and 17.
            // Those tables hold NitroModules, RNSModule and RNAsyncStorage, which match the
            // modules getModule creates.
            return when (variant) {
                0 -> ReactModuleInfoProvider(0)
                1 -> {
                    val moduleClasses = arrayOf<Class<*>>(
                        SafeAreaContextModule::class.java
                    )
                    val moduleInfos = HashMap<String, ReactModuleInfo>()
                    for (moduleClass in moduleClasses) {
                        // Classes without a @ReactModule annotation are skipped, which leaves the
                        // map empty in that case. canOverrideExistingModule is forced to true
                        // instead of being read from the annotation, and the entry is keyed by the
                        // annotation's name.
                        val annotation = moduleClass.getAnnotation(ReactModule::class.java)
                        if (annotation != null) {
                            val key = annotation.name
                            val info = ReactModuleInfo(
                                annotation.name,
                                moduleClass.getName(),
                                true,
                                annotation.needsEagerInit,
                                false,
                                true
                            )
                            annotation.isCxxModule
                            moduleInfos[key] = info
                        }
                    }
                    com.swmansion.reanimated.f_2(2, moduleInfos)
                }
                2 -> ReactModuleInfoProvider(13)
                // Variant 3 uses a different class: the provider imported from app.clipboard under
                // an alias, built with 2.
                3 -> IndexedModuleInfoProvider(2)
                else -> ReactModuleInfoProvider(17)
            }
        }
    }
