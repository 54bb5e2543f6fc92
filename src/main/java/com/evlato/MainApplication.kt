/*
 * Loads native code at start-up and builds the React host on demand. onCreate first sets up
 * SoLoader with the merged library mapping, then loads the new-architecture entry point. reactHost
 * is built on first access from a fixed package list, with index as the JavaScript entry module.
 */
package com.evlato

import android.app.Application
import app.modules.ScreenAndModulePackage
import app.reactpackage.AppReactPackage
import app.runtime2.ReactModulePackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.jalderix.nitro.RNLLSKAd.NitroRnllskadPackage
import com.jalderix.nitro.RNLLSplash.NitroRnllsplashPackage

/**
 * The application that MainActivity's ReactActivity asks for its React host, built on React
 * Native's own defaults (the new architecture, which React Native 0.86 alone has).
 */
class MainApplication : Application(), ReactApplication {
    /**
     * Kotlin's lazy is synchronized by default, so the host is built once even if two threads ask
     * for it at the same time.
     */
    override val reactHost: ReactHost by lazy {
        // The list holds 1 + 2 + 8 + 5 + 10 = 26 packages; for example, (0..7) gives
        // AppReactPackage indexes 0 through 7. With dev support off, no developer menu or packager
        // connection is set up.
        getDefaultReactHost(
            context = applicationContext,
            // Each variant of the app's shared package classes serves one library.
            packageList = listOf(MainReactPackage(), NitroRnllsplashPackage(), NitroRnllskadPackage()) +
                (0..7).map(::AppReactPackage) +
                (0..4).map(::ScreenAndModulePackage) +
                (0..9).map(::ReactModulePackage),
            jsMainModulePath = "index",
            useDevSupport = false,
        )
    }

    override fun onCreate() {
        super.onCreate()
        // SoLoader must be set up before the entry point loads its native libraries, so this call
        // has to come first.
        SoLoader.init(this, OpenSourceMergedSoMapping)
        DefaultNewArchitectureEntryPoint.load()
    }
}
