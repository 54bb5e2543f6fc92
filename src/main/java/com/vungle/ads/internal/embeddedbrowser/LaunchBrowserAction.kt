/*
 * Performs one launch attempt on the main thread and returns whether the click was consumed.
 * Non-http(s) or hostless URLs are reported and return false. Clicks while a browser is active are
 * swallowed and return true. Otherwise the request is published into EmbeddedBrowserManager and
 * EmbeddedBrowserActivity is started. A successful start arms a 5-second timeout. A failed start
 * rolls back the shared state and returns false so the caller can fall back.
 */
package com.vungle.ads.internal.embeddedbrowser

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.AnalyticsContext
import com.vungle.ads.internal.util.DebugLog
import java.lang.ref.WeakReference

class LaunchBrowserAction(
    private val context: Context,
    private val policy: EmbeddedBrowserPolicy,
    private val source: EmbeddedBrowserType,
    private val placement: AnalyticsContext?,
    private val owner: Any?,
    private val url: String?,
    private val callback: (() -> Unit)?,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // 启动边界校验：只允许带 host 的 http/https 落地页，其余拒绝并回退。
        val rejection = UrlUtils.validateUrl(url)
        if (rejection != 0) {
            DebugLog.debug(
                "EmbeddedBrowser",
                "[launch] landing url rejected (${ClickErrorReason.toFailureReason(rejection)}), original click behavior: ${
                    UrlUtils.redactUrl(url)
                }",
            )
            EmbeddedBrowserMetrics.trackError(
                Sdk.SDKError.Reason.EMBEDDED_BROWSER_INVALID_LANDING_URL,
                source,
                placement,
                "reason=${
                    ClickErrorReason.toFailureReason(rejection)
                }",
            )
            EmbeddedBrowserMetrics.trackFallback(source, placement, "invalid_landing_url")
            return false
        }

        // 同会话内只允许一个 embedded browser：已有一个打开时，后续广告点击作为重复事件
        // 被消费并忽略，不打开第二个。返回 true（点击已被消费）。
        if (EmbeddedBrowserManager.isActive()) {
            DebugLog.debug("EmbeddedBrowser", "browser already active, duplicate click consumed")
            return true
        }

        // Reached only by launches that passed validation and found no active browser.
        EmbeddedBrowserMetrics.trackInvalidStoreRule(policy, source, placement)

        // 捕获启动方 Activity 请求的方向（非 Activity 时为未指定）。
        val requestedOrientation = (context as? Activity)?.requestedOrientation
            ?: android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // requireNotNull cannot throw here, because validateUrl returns 0 only for a non-empty
        // URL. The request must be stored before startActivity so the new activity finds it
        // through consumeState.
        EmbeddedBrowserManager.pendingState = EmbeddedBrowserRequest(
            url = requireNotNull(url),
            policy = policy,
            logEntry = placement,
            source = source,
            requestedOrientation = requestedOrientation,
            onAppOpened = callback,
        )
        // Set before the start so a click arriving meanwhile counts as a duplicate. It is cleared
        // by onActivityDestroyed, the timeout or the catch below.
        EmbeddedBrowserManager.active = true
        EmbeddedBrowserManager.ownerRef =
            owner?.let { WeakReference(it) }

        val intent = Intent(context, EmbeddedBrowserActivity::class.java)
        // 非 Activity Context 没有任务栈，需要 NEW_TASK。
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            // If startActivity throws, for example with ActivityNotFoundException, the catch rolls
            // the state back.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
            DebugLog.debug(
                "EmbeddedBrowser",
                "[launch] embedded browser started url=${
                    UrlUtils.redactUrl(
                        url,
                    )
                } hasIiUrl=${policy.iiUrl != null}",
            )
            // 启动超时保护：5 秒内 browser 未启动则清理半初始化状态，
            // 避免后续点击一直被当作重复点击吞掉。
            val token = ++EmbeddedBrowserManager.launchToken
            // The token is incremented before posting, so only the newest launch's timeout can
            // reset state.
            EmbeddedBrowserManager.mainHandler.postDelayed({ checkLaunchTimeout(token) }, 5000L)
            true
        } catch (throwable: Throwable) {
            // 启动失败：清理半初始化状态并回退。
            EmbeddedBrowserManager.pendingState = null
            EmbeddedBrowserManager.active = false
            EmbeddedBrowserManager.ownerRef = null
            DebugLog.warn(
                "EmbeddedBrowser",
                "embedded browser could not be presented: ${throwable.javaClass.simpleName}",
            )
            EmbeddedBrowserMetrics.trackError(
                Sdk.SDKError.Reason.EMBEDDED_BROWSER_PRESENTATION_FAILED,
                source,
                placement,
                "reason=unavailable_context",
            )
            EmbeddedBrowserMetrics.trackFallback(source, placement, "presentation_failed")
            false
        }
    }

    companion object {
        /**
         * Runs on the main handler. A non-null pendingState means the activity never called
         * consumeState within 5000 ms. A newer launch changes launchToken, which turns this check
         * into a no-op.
         */
        private fun checkLaunchTimeout(token: Int) {
            // 仍是同一次启动且 pendingState 尚未被消费即超时。
            if (token == EmbeddedBrowserManager.launchToken && EmbeddedBrowserManager.pendingState != null) {
                EmbeddedBrowserManager.pendingState = null
                EmbeddedBrowserManager.ownerRef = null
                EmbeddedBrowserManager.active = false
                DebugLog.warn(
                    "EmbeddedBrowser",
                    "embedded browser did not start within 5000ms, state reset",
                )
            }
        }

        /** 带品牌安全检测的 startActivity 包装。 */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns without starting anything or reporting the click to
            // BrandSafetyUtils.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.vungle")
            context.startActivity(intent)
        }
    }
}
