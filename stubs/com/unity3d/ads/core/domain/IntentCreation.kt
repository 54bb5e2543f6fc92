// Stand-in for Unity Ads' intent builder (ad SDK): the intent that opening a URL, with an optional
// action, package and extras, would start.
package com.unity3d.ads.core.domain

import android.content.Intent

fun interface IntentCreation {
    operator fun invoke(url: String, action: String?, intentPackage: String?, data: Map<String, Any>?): Intent
}
