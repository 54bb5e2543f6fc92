package com.evlato

import android.app.Application
import app.modules.ScreenAndModulePackage
import app.reactpackage.AppReactPackage
import app.runtime2.ReactModulePackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.jalderix.nitro.RNLLSKAd.NitroRnllskadPackage
import com.jalderix.nitro.RNLLSplash.NitroRnllsplashPackage

/**
 * The application that MainActivity's ReactActivity asks for its React Native host, built on React
 * Native's own defaults with the bridge.
 */
class MainApplication : Application(), ReactApplication {
    override val reactNativeHost: ReactNativeHost = object : DefaultReactNativeHost(this) {
        // Each variant of the app's shared package classes serves one library.
        override fun getPackages(): List<ReactPackage> =
            listOf(MainReactPackage(), NitroRnllsplashPackage(), NitroRnllskadPackage()) +
                (0..7).map(::AppReactPackage) +
                (0..4).map(::ScreenAndModulePackage) +
                (0..9).map(::ReactModulePackage)

        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = false

        override val isHermesEnabled: Boolean = true
    }

    override fun onCreate() {
        super.onCreate()
        SoLoader.init(this, OpenSourceMergedSoMapping)
    }
}
