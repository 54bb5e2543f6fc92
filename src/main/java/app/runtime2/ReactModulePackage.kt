/*
 * Serves as several React Native packages in one class, choosing by moduleType which native
 * modules and view managers to build. createNativeModules and createViewManagers switch on the
 * same code, so each value pairs a module list with a view-manager list. Both methods build new
 * instances on every call. Type 0 is the only one that yields both modules and a view manager, and
 * type 2 yields only LinearGradientManager. Any value outside 0 to 8 yields the Firebase app and
 * utils modules with no view managers.
 */
package app.runtime2

import player.ExoplayerConfig

import android.util.Log

import com.RNAppleAuthentication.AppleAuthenticationAndroidModule
import com.brentvatne.exoplayer.ReactExoplayerViewManager
import com.brentvatne.react.VideoDecoderInfoModule
import com.brentvatne.react.VideoManagerModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.google.android.gms.internal.auth.l
import com.ibits.react_native_in_app_review.AppReviewModule
import com.learnium.RNDeviceInfo.RNDeviceModule
import com.oblador.keychain.KeychainModule
import com.rnfs.RNFSManager
import com.rnlineargradient.LinearGradientManager

import io.invertase.firebase.analytics.ReactNativeFirebaseAnalyticsModule
import io.invertase.firebase.app.ReactNativeFirebaseAppModule
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingModule
import io.invertase.firebase.utils.ReactNativeFirebaseUtilsModule

import java.util.Arrays
import java.util.Collections

class ReactModulePackage(val moduleType: Int) : ReactPackage {
    override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
        return when (moduleType) {
            0 -> {
                // listOf gives a read-only list, while the ArrayList branches below give mutable
                // ones; callers see only List either way.
                listOf(VideoDecoderInfoModule(context), VideoManagerModule(context))
            }

            1 -> {
                listOf(KeychainModule(context))
            }

            2 -> {
                Collections.emptyList()
            }

            3 -> {
                val r = arrayListOf<NativeModule>()
                r.add(RNFSManager(context))
                r
            }

            4 -> {
                val r = arrayListOf<NativeModule>()
                r.add(ReactNativeFirebaseMessagingModule(context))
                r
            }

            5 -> {
                val r = arrayListOf<NativeModule>()
                r.add(AppReviewModule(context))
                r
            }

            6 -> {
                val r = arrayListOf<NativeModule>()
                r.add(AppleAuthenticationAndroidModule(context))
                r
            }

            7 -> {
                val r = arrayListOf<NativeModule>()
                r.add(RNDeviceModule(context))
                r
            }

            8 -> {
                val r = arrayListOf<NativeModule>()
                r.add(ReactNativeFirebaseAnalyticsModule(context))
                r
            }

            else -> {
                // The application context is stored only while the field is still null. The first
                // package creation of this type keeps its context, and later ones skip both the
                // store and the log line.
                if (l.b == null) {
                    val applicationContext = context.applicationContext
                    Log.d("ReactNativeFirebaseApp", "received application context.")
                    l.b = applicationContext
                }
                val r = arrayListOf<NativeModule>()
                r.add(ReactNativeFirebaseAppModule(context))
                r.add(ReactNativeFirebaseUtilsModule(context))
                r
            }
        }
    }

    override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> {
        return when (moduleType) {
            0 -> {
                // A fresh ExoplayerConfig is made from the context on each call and handed to the
                // view manager.
                val t = ExoplayerConfig(context)
                listOf(ReactExoplayerViewManager(t))
            }

            1 -> {
                emptyList()
            }

            2 -> {
                java.util.Collections.singletonList(LinearGradientManager())
            }

            3 -> {
                // Arrays.asList with no arguments gives an empty fixed-size list, the same outcome
                // as the emptyList branches.
                Arrays.asList<ViewManager<*, *>>()
            }

            4 -> {
                Collections.emptyList()
            }

            5 -> {
                Collections.emptyList()
            }

            6 -> {
                Collections.emptyList()
            }

            7 -> {
                Collections.emptyList()
            }

            8 -> {
                Collections.emptyList()
            }

            else -> {
                Collections.emptyList()
            }
        }
    }
}
