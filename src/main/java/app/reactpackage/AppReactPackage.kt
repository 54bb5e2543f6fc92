/*
 * Serves one native library per variant number, which decides the single module name it answers
 * to, any view managers it creates and the module info provider it returns. A variant outside 0 to
 * 6 is treated as the RNPermissions package.
 */
package app.reactpackage

import app.clipboard.ReactModuleInfoProvider as PackageInfoProvider
import app.modules.ReactModuleInfoProvider as ModuleInfoProvider
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.v_2
import com.imagepicker.ImagePickerModule
import com.mkuczera.haptic.RNReactNativeHapticFeedbackModule
import com.reactnativecommunity.netinfo.NetInfoModule
import com.reactnativecommunity.webview.RNCWebViewManager
import com.reactnativecommunity.webview.RNCWebViewModule
import com.reactnativegooglesignin.RNGoogleSigninButtonViewManager
import com.reactnativegooglesignin.RNGoogleSigninModule
import com.zmxv.RNSound.SoundModule
import com.zoontek.rnlocalize.RNLocalizeModule
import com.zoontek.rnpermissions.RNPermissionsModule

import java.util.Arrays

// One package class shared by several libraries; the variant selects which library it serves.
class AppReactPackage(val variant: Int) : v_2() {
    /**
     * Variant 1 returns a growable ArrayList. Variant 2 returns a fixed-size Arrays.asList list,
     * so adding to it throws UnsupportedOperationException. Every other variant defers to v_2.
     */
    override fun createViewManagers(
        context: ReactApplicationContext
    ): MutableList<ViewManager<*, *>>? {
        return when (variant) {
            1 -> {
                arrayListOf<ViewManager<*, *>>(RNCWebViewManager())
            }
            2 -> {
                Arrays.asList<ViewManager<*, *>>(RNGoogleSigninButtonViewManager())
            }
            else -> super.createViewManagers(context)
        }
    }

    /**
     * Returns null for any name except the variant's own module. For example, variant 3 builds an
     * ImagePickerModule for "ImagePicker" but returns null for "RNSound".
     */
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        return when (variant) {
            0 -> if (name == "RNCNetInfo") NetInfoModule(reactContext) else null
            1 -> if (name == "RNCWebViewModule") RNCWebViewModule(reactContext) else null
            2 -> if (name == "RNGoogleSignin") RNGoogleSigninModule(reactContext) else null
            3 -> if (name == "ImagePicker") ImagePickerModule(reactContext) else null
            4 -> if (name == "RNHapticFeedback") RNReactNativeHapticFeedbackModule(reactContext) else null
            5 -> if (name == "RNSound") SoundModule(reactContext) else null
            6 -> if (name == "RNLocalize") RNLocalizeModule(reactContext) else null
            else -> if (name == "RNPermissions") RNPermissionsModule(reactContext) else null

        }
    }

    /**
     * Only variant 4 uses the app.clipboard provider; the other variants each pass their own
     * number to the app.modules provider.
     */
    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        return when (variant) {
            0 -> ModuleInfoProvider(1)
            1 -> ModuleInfoProvider(2)
            2 -> ModuleInfoProvider(3)
            3 -> ModuleInfoProvider(8)
            4 -> PackageInfoProvider(1)
            5 -> ModuleInfoProvider(14)
            6 -> ModuleInfoProvider(15)
            else -> ModuleInfoProvider(16)
        }
    }
}
