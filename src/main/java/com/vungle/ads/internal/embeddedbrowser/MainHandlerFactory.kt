/*
 * Supplies the lazily created Handler bound to the main Looper, used for delayed timeout checks.
 */
package com.vungle.ads.internal.embeddedbrowser

import android.os.Handler
import android.os.Looper

/**
 * 创建主线程 Handler。
 */
object MainHandlerFactory : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
