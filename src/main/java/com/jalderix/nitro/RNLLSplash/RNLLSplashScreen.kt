/*
 * Shows and hides a full-screen, non-cancelable splash dialog over an activity, doing both on that
 * activity's UI thread. show weakly remembers the activity, so a later hide(null) can find it.
 * Only one dialog is tracked at a time.
 */
package com.jalderix.nitro.RNLLSplash

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.View
import java.lang.ref.WeakReference

object RNLLSplashScreen {
    /**
     * Held weakly so the splash does not keep a finished activity alive; get() returns null once
     * the activity is collected.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var splashDialog: Dialog? = null


    private fun showNow(activity: Activity) {
        if (activity.isFinishing) return
        val dlg = Dialog(activity, R.style.RNLLSplash_Fullscreen)
        dlg.setContentView(R.layout.rnllsplash_launch_screen)
        dlg.setCancelable(false)
        splashDialog = dlg
        if (!dlg.isShowing) dlg.show()
        dlg.window!!.statusBarColor = Color.parseColor("#FFFAED")
        dlg.window!!.navigationBarColor = Color.parseColor("#FFFAED")
        dlg.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }

    private fun hideNow(activity: Activity) {
        splashDialog?.let { dlg ->
            if (dlg.isShowing) {
                val destroyed = activity.isDestroyed
                // Dismiss is skipped on a finishing or destroyed activity, but the reference is
                // still cleared.
                if (!activity.isFinishing && !destroyed) dlg.dismiss()
                splashDialog = null
            }
        }
    }

    @JvmStatic
    fun show(activity: Activity?) {
        if (activity == null) return
        activityRef = WeakReference(activity)
        activity.runOnUiThread { showNow(activity) }
    }

    @JvmStatic
    fun hide(activity: Activity?) {
        // If the argument is null and no remembered activity is still alive, nothing happens.
        val target = activity ?: activityRef?.get() ?: return
        target.runOnUiThread { hideNow(target) }
    }
}
