/*
 * Sends a native view hierarchy JSON to registered web views as an AsyncTask. Mode 0 always
 * serializes the payload. Other modes send only when it differs from the last payload kept in
 * listener.primary. On the UI thread, finish() walks ViewRegistry's entries, picks those whose id
 * is in ids, updates their state and calls setNativeViewHierarchy with the JSON and the view's
 * identifier. Both modes end with the base finish(), which releases the link.
 */
package app.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import app.tracking.ViewEntry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import app.session.ViewBridge;
import app.session.ViewRegistry;

import org.json.JSONObject;

import app.json.JsonUtil;
import app.publisher.NativeView;
import app.misc.MultiRoleHolder;

public final class NativeHierarchyTask extends LinkTask {
    /**
     * 0 is an unconditional push that marks views with state 3. Any other value is a deduplicated
     * push that marks views with state 2.
     */
    public final int mode;
    public final HashSet ids;
    public final JSONObject payload;
    public final long timestamp;

    public NativeHierarchyTask(MultiRoleHolder listener,
                        HashSet ids,
                        JSONObject payload,
                        long timestamp, int mode) {
        super(listener);
        this.mode = mode;
        // The constructor copies the set, so later changes to the caller's set do not alter which
        // views this task targets.
        this.ids = new HashSet(ids);
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            case 0: {
                return payload.toString();
            }
            default: {
                // Compares the new payload with the last one saved on the shared listener. The
                // listener is updated only on a change, so the next task compares against the last
                // payload that was sent.
                JSONObject oldPayload = (JSONObject) listener.primary;
                JSONObject newPayload = payload;
                String payloadJson;

                if (JsonUtil.isEqual(newPayload, oldPayload)) { // unchanged payload is not sent again
                    payloadJson = null;
                }

                else {
                    listener.primary = newPayload;
                    payloadJson = payload.toString();
                }

                return payloadJson;
            }
        }
    }

    @Override
    public final void onPostExecute(Object payloadJson) {
        // Both modes pass the result straight on; the difference between them is in finish().
        switch (mode) {
            case 0: {
                finish((String) payloadJson);
                return;
            }
            default: {
                finish((String) payloadJson);
            }
        }
    }

    @Override
    public final void finish(String payload) {
        switch (mode) {
            case 0: {
                ViewRegistry registry = ViewRegistry.instance;
                if (registry != null) {
                    Iterator it = Collections.unmodifiableCollection(registry.entries)
                            .iterator();

                    while (it.hasNext()) {
                        ViewEntry entry = (ViewEntry) it.next();

                        if (ids.contains(entry.id)) {
                            NativeView view = entry.nativeView;

                            // Skips stale tasks and views already at state 3. For example, a task
                            // stamped 100 leaves alone a view stamped 120, while a task stamped
                            // 130 updates it once and the next mode 0 push is then skipped.
                            if (timestamp >= view.stateTimestamp && view.state != 3) {
                                view.state = 3;

                                WebView webView = view.getWebView();
                                Object[] args = {payload, (String) view.identifier};
                                ViewBridge.INSTANCE.set_pause_state(webView,
                                        "setNativeViewHierarchy",
                                        args);
                            }
                        }
                    }
                }

                // Runs whether or not a registry exists, so the link is always released.
                super.finish(payload);
                return;
            }
            default: {
                // A null result from an unchanged payload, or an empty string, skips all pushes
                // and only releases the link.
                if (!TextUtils.isEmpty(payload)) {
                    ViewRegistry registry = ViewRegistry.instance;
                    if (registry != null) {
                        Iterator it = Collections.unmodifiableCollection(registry.entries)
                                .iterator();

                        while (it.hasNext()) {
                            ViewEntry entry = (ViewEntry) it.next();

                            if (ids.contains(entry.id)) {
                                NativeView view = entry.nativeView;

                                // Only the timestamp is checked here, not the current state, so
                                // views are set to 2 and sent the payload again on every changed
                                // payload.
                                if (timestamp >= view.stateTimestamp) {
                                    view.state = 2;
                                    WebView webView = view.getWebView();
                                    Object[] args = {payload, (String) view.identifier};
                                    ViewBridge.INSTANCE.set_pause_state(webView,
                                            "setNativeViewHierarchy",
                                            args);
                                }
                            }
                        }
                    }
                }

                super.finish(payload);
            }
        }
    }
}
