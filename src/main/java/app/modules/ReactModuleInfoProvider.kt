/*
 * Maps an integer variant to the table of React Native module descriptions that one package
 * reports, so a single class can serve many packages. Each call to getReactModuleInfos builds the
 * result from the variant fixed at construction. Most branches hold one entry keyed by the module
 * name, some return empty maps, and four return whatever a library package's own call produces.
 * Any value not listed, including 17 and up and all negatives, falls to the RNAsyncStorage entry.
 */
package app.modules

import com.applovin.reactnative.AppLovinMAXPackage
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.module.model.ReactModuleInfo
import com.jalderix.nitro.RNLLSKAd.NitroRnllskadPackage
import com.jalderix.nitro.RNLLSplash.NitroRnllsplashPackage
import com.jalderix.nitro.iap.NitroIapPackage
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import org.asyncstorage.AsyncStorageModule

/**
 * The supertype is written fully qualified because this class reuses the interface's simple name.
 * Nothing here checks variant, so any Int is accepted.
 */
class ReactModuleInfoProvider(@JvmField val variant: Int): com.facebook.react.module.model.ReactModuleInfoProvider {
        override fun getReactModuleInfos(): Map<String, ReactModuleInfo> {
            // ReactModuleInfo arguments are, in order: module name, class name,
            // canOverrideExistingModule, needsEagerInit, isCxxModule and isTurboModule. In the
            // string-literal entries the class name repeats the module name, while branch 5 and
            // the else branch pass a real Java class name.
            return when (variant) {
                0 -> hashMapOf(
                    "NitroModules" to ReactModuleInfo(
                        "NitroModules",
                        "NitroModules",
                        false,
                        false,
                        false,
                        true
                    )
                )
                1 -> hashMapOf(
                    "RNCNetInfo" to ReactModuleInfo(
                        "RNCNetInfo",
                        "RNCNetInfo",
                        false,
                        false,
                        true,
                        false
                    )
                )
                2 -> hashMapOf(
                    "RNCWebViewModule" to ReactModuleInfo(
                        "RNCWebViewModule",
                        "RNCWebViewModule",
                        false,
                        false,
                        true,
                        false
                    )
                )
                3 -> hashMapOf(
                    "RNGoogleSignin" to ReactModuleInfo(
                        "RNGoogleSignin",
                        "RNGoogleSignin",
                        false,
                        false,
                        true,
                        false
                    )
                )
                // Variants 4, 7 and 12 report no modules. Variant 7 returns an immutable empty map
                // and the other two return a mutable HashMap, which callers all see through the
                // read-only Map type.
                4 -> hashMapOf()
                5 -> {
                    // Name, canOverrideExistingModule and needsEagerInit come from the
                    // @ReactModule annotation on RNGestureHandlerModule, while isCxxModule and
                    // isTurboModule are fixed to false and true. If the annotation were absent,
                    // the !! would throw NullPointerException here.
                    val annotation = RNGestureHandlerModule::class.java.getAnnotation(ReactModule::class.java)!!
                    val info = ReactModuleInfo(
                        annotation.name,
                        RNGestureHandlerModule::class.java.getName(),
                        annotation.canOverrideExistingModule,
                        annotation.needsEagerInit,
                        false,
                        true
                    )
                    annotation.isCxxModule
                    mapOf(*arrayOf("RNGestureHandlerModule" to info))
                }
                // Variants 6, 9, 10 and 11 return, unchanged, the map produced by each library
                // package's own call.
                6 -> AppLovinMAXPackage.a()
                7 -> emptyMap()
                8 -> hashMapOf(
                    "ImagePicker" to ReactModuleInfo(
                        "ImagePicker",
                        "ImagePicker",
                        false,
                        false,
                        true,
                        false
                    )
                )
                9 -> NitroRnllskadPackage.a()
                10 -> NitroRnllsplashPackage.a()
                11 -> NitroIapPackage.a()
                12 -> hashMapOf()
                13 -> hashMapOf(
                        "RNSModule" to ReactModuleInfo(
                        "RNSModule",
                        "RNSModule",
                        false,
                        false,
                        true,
                        false
                    )
                )
                14 -> hashMapOf(
                    "RNSound" to ReactModuleInfo(
                        "RNSound",
                        "RNSound",
                        false,
                        false,
                        false,
                        true
                    )
                )
                // Among the literal entries, only RNLocalize and RNPermissions set needsEagerInit
                // to true, so React Native creates them at startup instead of on first use.
                15 -> hashMapOf(
                    "RNLocalize" to ReactModuleInfo(
                        "RNLocalize",
                        "RNLocalize",
                        false,
                        true,
                        false,
                        true
                    )
                )
                16 -> hashMapOf(
                    "RNPermissions" to ReactModuleInfo(
                        "RNPermissions",
                        "RNPermissions",
                        false,
                        true,
                        false,
                        true
                    )
                )
                else -> hashMapOf(
                    "RNAsyncStorage" to ReactModuleInfo(
                        "RNAsyncStorage",
                        AsyncStorageModule::class.java.getName(),
                        false,
                        false,
                        false,
                        true
                    )
                )
            }
        }
    }
