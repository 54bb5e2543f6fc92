/*
 * Checks whether a WebView can be created, run JavaScript and call back into native code, and
 * reports the outcome as a diagnostic event. invoke starts runProbe on the main dispatcher inside
 * the SDK scope. runProbe builds a WebView and adds a JavaScript bridge and a client whose
 * callbacks all settle one shared CompletableDeferred. It then loads a tiny page and waits up to
 * five seconds. A success or a timeout sends a timing event, while a main-frame load error or a
 * render-process crash sends a failure event with a reason; diagnostic sends run on the IO
 * dispatcher.
 */
package com.unity3d.ads.adplayer.probe

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager
import com.safedk.android.internal.partials.UnityAdsNetworkBridge
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.log.Logger
import com.unity3d.services.core.properties.ApplicationContextProvider

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import kotlin.time.TimeSource

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class AndroidWebViewProbe(
    private val contextProvider: ApplicationContextProvider,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val sdkScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val logger: Logger,
) : WebViewProbe {
    /*
     Probes a WebView with JS callback completion + render-process crash detection.
    */
    private suspend fun runProbe() {
        // Declared outside try so finally can tear it down. It stays null when no context is
        // available, and then finally skips cleanup.
        var webView: WebView? = null
        // Written by client callbacks just before they fail result, so the catch block can prefer
        // this text over the exception message.
        val errorReason = AtomicReference<String?>()
        // Completes with Unit on success, or exceptionally on error.
        val result = CompletableDeferred<Unit>()
        // Taken before the WebView is built, so the measured time covers construction, loading and
        // script execution.
        val startMark = TimeSource.Monotonic.markNow()

        try {
            // Without a context the method returns before any diagnostic event is sent.
            val applicationContext = contextProvider.getApplicationContext() ?: run {
                logger.error("runProbe: ApplicationContext not initialized")
                return
            }

            webView = WebView(applicationContext)
            webView.apply {
                    settings.javaScriptEnabled = true
                    // Exposes the object to page scripts as WVProbe. Only the first completion of
                    // result counts, so a later onSuccess after an error or crash has no effect.
                    UnityAdsNetworkBridge.webviewAddJavascriptInterface(
                        this,
                        object {
                            @JavascriptInterface
                            fun onSuccess() {
                                result.complete(Unit)
                            }
                        },
                        "WVProbe",
                    )
                    // Passes page and resource events to the brand-safety and creative tracking
                    // helpers, and turns load failures into exceptional completion of result.
                    webViewClient = object : WebViewClient() {
                        override fun onLoadResource(view: WebView?, url: String?) {
                            super.onLoadResource(view, url)
                            CreativeInfoManager.onResourceLoaded("com.unity3d.ads", view, url)
                        }
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            BrandSafetyUtils.onWebViewPageStarted("com.unity3d.ads", view, url)
                        }
                        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                            com.safedk.android.utils.Logger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/adplayer/probe/AndroidWebViewProbe\$runProbe\$2\$2;->onReceivedError(Landroid/webkit/WebView;ILjava/lang/String;Ljava/lang/String;)V")
                            BrandSafetyUtils.onWebViewReceivedError("com.unity3d.ads", view, errorCode, description, failingUrl)
                            errorReason.set(description)
                            result.completeExceptionally(RuntimeException(description))
                        }
                        @RequiresApi
                        override fun onRenderProcessGone(
                            view: WebView,
                            detail: RenderProcessGoneDetail
                        ): Boolean {
                            errorReason.set("render_process_gone")
                            result.completeExceptionally(RuntimeException("render_process_gone"))
                            // Returning true tells Android the app handled the crash, so the app
                            // process is not killed; the probe records it as a failure instead.
                            return true
                        }
                        @RequiresApi
                        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                            com.safedk.android.utils.Logger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/adplayer/probe/AndroidWebViewProbe\$runProbe\$2\$2;->onReceivedError(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V")
                            BrandSafetyUtils.onWebViewReceivedError("com.unity3d.ads", view, request, error)
                            // Only main-frame failures fail the probe; subresource errors are
                            // forwarded to the tracking helper and otherwise ignored.
                            if (request.isForMainFrame) {
                                val reason = error.description.toString()
                                errorReason.set(reason)
                                result.completeExceptionally(RuntimeException(reason))
                            }
                        }
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            val shouldOverride = super.shouldOverrideUrlLoading(view, url)
                            BrandSafetyUtils.onShouldOverrideUrlLoading("com.unity3d.ads", view, url, shouldOverride)
                            return shouldOverride
                        }

                        override fun shouldInterceptRequest(view: WebView?, undefinedRequest: WebResourceRequest?): WebResourceResponse? {
                            return CreativeInfoManager.onWebViewResponseWithHeaders("com.unity3d.ads", view, undefinedRequest, super.shouldInterceptRequest(view, undefinedRequest));
                        }
                    }
                }

            // The page calls the bridge from an inline script, so reaching onSuccess shows that
            // JavaScript ran and the bridge was reachable.
            UnityAdsNetworkBridge.webviewLoadData(
                webView,
                /* data = */ "<html><script>if(1+1===2){WVProbe.onSuccess();}</script></html>",
                /* mimeType = */ "text/html",
                /* encoding = */ "UTF-8",
            )

            // await rethrows the exception given to completeExceptionally, which jumps to the
            // catch block; a timeout yields null instead of throwing.
            val completed = withTimeoutOrNull(5000) {
                result.await()
            }
            
            // -1 marks a probe that did not finish within the timeout
            val elapsedMs = if (completed != null) startMark.elapsedMillis() else -1.0
            // Both success and timeout send the timing event. For example, a callback after 120 ms
            // sends 120.0, and a timeout sends -1.0.
            withContext(ioDispatcher) {
                sendDiagnosticEvent("native_webview_probe_time", elapsedMs)
            }
        } catch (exception: CancellationException) {
            // Rethrown so that cancelling the scope propagates and is not reported as a probe
            // failure.
            throw exception
        } catch (throwable: Throwable) {
            // The reason falls back from the callback-recorded text, to the exception message, to
            // the exception class's simple name. A render crash yields "render_process_gone", and
            // a WebView constructor that throws is reported through the same path.
            val reason = errorReason.get() ?: throwable.message ?: throwable::class.java.simpleName
            withContext(ioDispatcher) {
                sendDiagnosticEvent("native_webview_probe_failure", null, mapOf("reason" to reason))
            }
        } finally {
            // Runs after success, failure, timeout or cancellation. It detaches the bridge and
            // destroys the WebView to release its resources.
            webView?.apply {
                this.removeJavascriptInterface("WVProbe")
                destroy()
            }
        }
    }
    /**
     * Returns at once without waiting for the result. It uses the main dispatcher because WebView
     * must be created and used on the UI thread.
     */
    override fun invoke() {
        sdkScope.launch(mainDispatcher) {
            runProbe()
        }
    }
}
