/*
 * Declares a Boolean check taking a URI and an optional action, package and extras.
 */
package com.unity3d.ads.core.domain

internal interface CanOpenIntent {
    operator fun invoke(uri: String, action: String?, packageName: String?, extras: Map<String, Any>?): Boolean
}
