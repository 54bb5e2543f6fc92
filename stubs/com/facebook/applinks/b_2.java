// Stand-in for an obfuscated Facebook app-links class (the app-links module isn't on this build's
// class path): the app-link data source made for a context with its two converters and kind. R8 put
// a task queue's members here too: d_3 is the running task, c starts the next pending one. d fetches
// an app's deferred app link from Facebook's servers, which can't be had here: there is none.
package com.facebook.applinks;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayDeque;

public class b_2 {
    public final Context context;
    public final Object platformConverter;
    public final Object capabilityConverter;
    public final int kind;
    public final ArrayDeque<AsyncTask<Object, Object, Object>> pending = new ArrayDeque<>();
    public Object d_3;

    public b_2(Context context, Object platformConverter, Object capabilityConverter, int kind) {
        this.context = context;
        this.platformConverter = platformConverter;
        this.capabilityConverter = capabilityConverter;
        this.kind = kind;
    }

    public void c() {
        AsyncTask<Object, Object, Object> next = pending.poll();
        d_3 = next;
        if (next != null) {
            next.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public static void d(Context context, String applicationId, a listener) {
        listener.a(null);
    }
}
