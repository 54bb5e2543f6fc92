/*
 * The activity picks USER_TAP or REDIRECT for a custom scheme by whether the navigation had a
 * gesture.
 */
package com.vungle.ads.internal.embeddedbrowser

/**
 * What led the browser to open an app: the ad's click URL, a redirect, or a tap inside the page;
 * [value] is the metric's `trigger` detail.
 */
enum class BrowserOpenTrigger(val value: String) {
    CLICK_URL("click_url"),
    REDIRECT("redirect"),
    USER_TAP("user_tap"),
}
