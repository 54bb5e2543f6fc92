package com.vungle.ads.internal.embeddedbrowser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import com.vungle.ads.internal.util.DebugLog

/**
 * Helpers for embedded-browser URL handling: policy-based URL matching and opening URLs in
 * installed apps.
 */
internal object EmbeddedBrowserUrls {
    private const val TAG = "EmbeddedBrowser"

    /** Hosts of known app stores. */
    private val STORE_HOSTS = setOf("play.google.com", "market.android.com", "play.app.goo.gl")

    /** URL schemes that are never treated as custom schemes. */
    private val STANDARD_SCHEMES = setOf(
        "http", "https", "about", "data", "javascript", "file", "content", "intent",
        "blob", "ws", "wss", "ftp",
    )

    /** RFC 3986 scheme grammar. */
    private val SCHEME_PATTERN = Regex("[A-Za-z][A-Za-z0-9+.-]*")

    /** With a storeViewPattern configured, returns true for store hosts; otherwise returns true
     * when the policy's appStoreUrlPattern matches [url]. */
    internal fun isAllowedByPolicy(url: String, policy: EmbeddedBrowserPolicy): Boolean {
        // Invalid URLs are never allowed, and no further checks run on them.
        if (!UrlUtils.isValidUrl(url)) return false
        // With a storeViewPattern set, only the host decides the result, and appStoreUrlPattern is
        // ignored.
        if (policy.storeViewPattern != null) {
            // The host is compared in lowercase, so "Play.Google.com" still matches. A URL with no
            // host or a parse failure is not allowed.
            val host = runCatching { java.net.URI(url).host }.getOrNull()
                ?.lowercase(java.util.Locale.ROOT) ?: return false
            return host in STORE_HOSTS
        }
        val appStoreUrlPattern = policy.appStoreUrlPattern ?: return false
        // The pattern may match anywhere in the URL; it does not have to match the whole string.
        return appStoreUrlPattern.containsMatchIn(url)
    }

    /** Returns true for a valid URL with a host that is neither allowed by [policy] nor matched
     * by its storeViewPattern. */
    internal fun isBlockedByPolicy(url: String, policy: EmbeddedBrowserPolicy): Boolean {
        if (!UrlUtils.isValidUrl(url)) return false
        // URLs without a parsable host are never blocked. This keeps schemes such as about: or
        // data: inside the browser.
        runCatching { java.net.URI(url).host }.getOrNull() ?: return false
        // A URL matching storeViewPattern counts as not blocked even when its host is not a store
        // host.
        return !isAllowedByPolicy(url, policy) && policy.storeViewPattern?.containsMatchIn(url) != true
    }

    /**
     * Open [url] in an installed non-browser application via [Intent.ACTION_VIEW] (API 30+ only).
     *
     * Returns `true` if an application accepted it; `false` otherwise.
     */
    @Suppress("ReturnCount")
    internal fun openInInstalledApp(context: Context, url: String): Boolean {
        // Before Android 11 the non-browser flag is unavailable, so the URL is never handed to an
        // app there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return false

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            // This flag makes the launch fail with ActivityNotFoundException when only browsers
            // can handle the URL, which is why that case returns false.
            addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
            // Starting an activity from a non-Activity context requires a new task.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return try {
            // This helper reports the click to SafeDK before starting the activity.
            context.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(intent)
            DebugLog.info(TAG, "url opened in an installed app")
            true
        } catch (_: ActivityNotFoundException) {
            // No non-browser app handles this URL.
            false
        } catch (e: Exception) {
            DebugLog.error(TAG, "app-open check failed: ${e.javaClass.simpleName}")
            false
        }
    }

    /** Returns true when a policy-blocked [url] was opened in an installed app. */
    internal fun shouldOpenExternal(context: Context, url: String?, policy: EmbeddedBrowserPolicy): Boolean {
        // Only URLs that the policy blocks are opened externally. A null URL or an allowed URL
        // stays in the browser.
        if (url == null || !isBlockedByPolicy(url, policy)) return false
        return openInInstalledApp(context, url)
    }

    /**
     * Open a [url] whose custom scheme is listed in [schemeWhitelist] via [Intent.ACTION_VIEW].
     *
     * Unlike [openInInstalledApp], browsers are not excluded. Returns `true` if handled,
     * `false` otherwise.
     */
    internal fun openCustomScheme(context: EmbeddedBrowserActivity, url: String, schemeWhitelist: Set<String>): Boolean {
        if (!hasCustomScheme(url)) return false
        // The whitelist check is case-insensitive only if the whitelist holds lowercase entries.
        // For example, "MyApp:x" is checked as "myapp".
        val scheme = url.substringBefore(':').lowercase(java.util.Locale.ROOT)
        if (scheme !in schemeWhitelist) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            if (context == null) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(intent)
            DebugLog.info(TAG, "custom scheme opened in an installed app")
            true
        } catch (_: ActivityNotFoundException) {
            false
        } catch (e: Exception) {
            DebugLog.error(TAG, "custom-scheme open failed: ${e.javaClass.simpleName}")
            false
        }
    }

    /** Returns true if [url] starts with a syntactically valid URI scheme that is not one of
     * [STANDARD_SCHEMES]. */
    internal fun hasCustomScheme(url: String): Boolean {
        val colon = url.indexOf(':')
        // A colon at index 0, or no colon at all, means there is no scheme.
        if (colon <= 0) return false
        val candidate = url.substring(0, colon)
        // The candidate must fit the scheme grammar, so "1abc:" or "a b:" are not treated as
        // schemes.
        if (!SCHEME_PATTERN.matches(candidate)) return false
        // The comparison ignores case, so "HTTP:" still counts as a standard scheme.
        return candidate.lowercase(java.util.Locale.ROOT) !in STANDARD_SCHEMES
    }

    /** Starts the activity for [intent], reporting the ad click to SafeDK first. */
    fun Context.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        // A null intent logs the call but starts nothing and reports no click.
        if (intent == null) return
        BrandSafetyUtils.detectAdClick(intent, "com.vungle")
        startActivity(intent)
    }
}
