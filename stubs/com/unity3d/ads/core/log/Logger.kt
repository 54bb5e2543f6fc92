// Stand-in for Unity Ads' logger (ad SDK): where the SDK's errors are written.
package com.unity3d.ads.core.log

interface Logger {
    fun error(message: String)
}
