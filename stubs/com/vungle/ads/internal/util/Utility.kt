// Stand-in for Liftoff Monetize's URL opener (ad SDK, not rebuilt here): opens the deep link, else
// the URL, in whatever app takes an ACTION_VIEW intent for it.
package com.vungle.ads.internal.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vungle.ads.internal.ui.AdPayload

object Utility {
    @JvmStatic
    fun openUrl(
        deeplinkUrl: String?,
        url: String?,
        context: Context,
        logEntry: AnalyticsContext?,
        ad: AdPayload? = null,
        naturallyDeferred: Boolean = false,
    ): Boolean {
        val target = deeplinkUrl ?: url ?: return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }
}
