/*
 * Builds a JavaScript call from a method name and quoted string arguments, and runs it in a
 * WebView.
 */
package app.session

import android.webkit.WebView
import org.json.JSONObject

/** Calls a function of a web page's script with string arguments. */
object ViewBridge {
    fun set_pause_state(webView: WebView?, method: String, args: Array<Any?>) {
        // Each argument becomes a quoted JSON string: f with 1 and null gives f("1","").
        val call = method + args.joinToString(",", "(", ")") { JSONObject.quote(it?.toString()) }
        webView?.evaluateJavascript(call, null)
    }
}
