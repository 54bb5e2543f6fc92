package com.evlato

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.facebook.ads.AdSettings
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.jalderix.nitro.RNLLSplash.RNLLSplashScreen
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import app.react.MainComponent
import fragments.FragmentFactory

class MainActivity : ReactActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because that call may recreate saved
        // fragments through it.
        supportFragmentManager.fragmentFactory = FragmentFactory()

        super.onCreate(savedInstanceState)

        // Show the splash screen
        RNLLSplashScreen.show(this)

        // Make app Portrait
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Make navigation bar white
        window.navigationBarColor = Color.WHITE

        // Make status bar white
        window.statusBarColor = Color.WHITE

        // Keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // systemUiVisibility is deprecated but still applies these light-bar and stable-layout
        // flags.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        // Use no data processing options for Facebook ads
        AdSettings.setDataProcessingOptions(arrayOf<String>())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls then return this intent instead of the one that first launched the
        // activity.
        setIntent(intent)
    }

    /**
     * Returns the name of the main component registered from JavaScript.
     */
    override fun getMainComponentName(): String {
        return "EvlaTo"
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // This runs before super, so every touch is reported, including ones the view tree
        // consumes.
        DetectTouchUtils.activityOnTouch(this, "com.facebook.react", me)
        return super.dispatchTouchEvent(me)
    }

    /**
     * Returns the instance of the [ReactActivityDelegate], created with the Fabric setting
     * of the new architecture entry point.
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate {
        return MainComponent(this, DefaultNewArchitectureEntryPoint.fabricEnabled)
    }
}
