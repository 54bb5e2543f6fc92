/*
 * Keeps one process-wide embedded browser slot. launch runs LaunchBrowserAction on the main
 * thread, which stores a pending request, sets active and starts the activity. The activity
 * registers itself, takes the request through consumeState, and on destroy clears the slot so a
 * new launch can proceed. Owner actions run on the UI thread and detach the ad without closing the
 * browser. launchToken and mainHandler let a delayed check reset the slot if the activity never
 * took its request.
 */
package com.vungle.ads.internal.embeddedbrowser

import android.content.Context
import android.os.Handler
import com.vungle.ads.internal.util.AnalyticsContext
import com.vungle.ads.internal.util.ThreadUtil
import java.lang.ref.WeakReference
import java.util.concurrent.FutureTask

/**
 * 同会话内的唯一管理者：跟踪是否有且仅有一个 embedded browser，决定重复点击是否打开第二个。
 *
 * 以 [active] 标志实现唯一性，并以 Intent 启动 [EmbeddedBrowserActivity]。
 * [pendingState]/[activityRef]/[ownerRef] 仅在主线程读写。
 */
object EmbeddedBrowserManager {
    /** 启动时待 browser 消费的请求。 */
    var pendingState: EmbeddedBrowserRequest? = null

    /** 是否已有 embedded browser 处于活动状态。 */
    @Volatile
    var active: Boolean = false

    /** 当前存活的 browser Activity（弱引用）。 */
    var activityRef: WeakReference<EmbeddedBrowserActivity>? = null

    /** 打开当前 browser 的广告持有者（弱引用）。 */
    var ownerRef: WeakReference<Any>? = null

    fun isActive() = active

    /** 取走待消费状态。 */
    fun consumeState(): EmbeddedBrowserRequest? {
        val state = pendingState
        pendingState = null
        return state
    }

    fun launch(
        context: Context,
        policy: EmbeddedBrowserPolicy,
        source: EmbeddedBrowserType,
        placement: AnalyticsContext?,
        owner: Any?,
        url: String?,
        callback: (() -> Unit)?,
    ): Boolean = runOnMainThread(LaunchBrowserAction(context, policy, source, placement, owner, url, callback))

    /**
     * Off the main thread, the caller blocks in get() until the UI thread runs the task. An
     * exception thrown by block reaches the caller wrapped in an ExecutionException.
     */
    private fun <T> runOnMainThread(block: () -> T): T {
        return if (ThreadUtil.isMainThread()) {
            block()
        } else {
            val task = FutureTask(
                block,
            )
            ThreadUtil.runOnUiThread(FutureTaskRunner(task))
            task.get()
        }
    }

    fun releaseForOwner(owner: Any) {
        ThreadUtil.runOnUiThread(ReleaseOwnerAction(owner))
    }

    /**
     * 在主线程上执行该持有者的 dismiss 处理。
     */
    fun scheduleOwnerRelease(owner: Any) {
        ThreadUtil.runOnUiThread(DismissAction(owner))
    }

    // region EmbeddedBrowserActivity 生命周期对接
    fun registerActivity(activity: EmbeddedBrowserActivity) {
        activityRef = WeakReference(activity)
    }

    /** 当前 browser Activity 销毁时清空状态，允许再次打开。 */
    fun onActivityDestroyed(activity: EmbeddedBrowserActivity) {
        // Identity check, so a late destroy of an older activity leaves a newer browser's state
        // untouched.
        if (activityRef?.get() === activity) {
            activityRef = null
            ownerRef = null
            active = false
        }
    }
    // endregion

    val mainHandler: Handler by lazy(MainHandlerFactory)
    /**
     * Incremented on each successful start. A timeout acts only while its captured token is still
     * the current one.
     */
    var launchToken = 0
}
