// Stand-in for Unity Ads' ad web view holder and its load events (ad SDK).
package com.unity3d.ads.adplayer

import android.webkit.WebView

class WebViewContainer(val webView: WebView?)

class WebViewContainerEvent(val name: String)
