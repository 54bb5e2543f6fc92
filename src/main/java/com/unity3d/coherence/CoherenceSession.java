package com.unity3d.coherence;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Native SDK session. Runs the native init on construction (a zero handle
 * means failure), then schedules warmup on the main thread and on a
 * background thread.
 */
public final class CoherenceSession {

    /**
     * Not assigned by the constructor; whoever publishes a session writes it here.
     */
    public static volatile CoherenceSession instance;

    /** Native handle returned by initialization. */
    public final long handle;

    /** Provider for the "common" attribute set. */
    public final CommonAttributesProvider attributes;

    /** Second provider instance. */
    public final CommonAttributesProvider attributesAlt;

    public CoherenceSession(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.unity3d.coherence.prefs", Context.MODE_PRIVATE);
        Coherence coherence = new Coherence(context, prefs);

        // Passed to the native init together with source code 2, which also appears in the failure
        // message.
        String sdkVersionName = "0.3.0";
        long h = CoherenceBridge.init(coherence, context, sdkVersionName, 2);
        // A zero handle is the failure signal, so construction aborts before any provider or
        // warmup sees it.
        if (h == 0) throw new IllegalStateException("native initialization returned null (source=2)");
        handle = h;

        // Providers are created only after handle is set, since they read session.handle.
        attributes = new CommonAttributesProvider(this);
        attributesAlt = new CommonAttributesProvider(this);

        // Run the initialization task on the main thread, posting it when called from elsewhere
        try {
            // Throws ClassCastException, caught below, if the application context is not an
            // Application.
            Application application = (Application) context.getApplicationContext();
            androidx.media3.exoplayer.audio.f_2 warmup = new androidx.media3.exoplayer.audio.f_2(handle, application);
            Looper mainLooper = Looper.getMainLooper();
            // On the main thread the task runs synchronously inside the constructor; otherwise it
            // runs later.
            if (mainLooper == Looper.myLooper()) {
                warmup.run();
            } else {
                Handler mainHandler = new Handler(mainLooper);
                mainHandler.post(warmup);
            }
        } catch (RuntimeException ignore) {}

        // Warm up plugins on a background daemon thread
        try {
            PluginWarmupTask task = new PluginWarmupTask(handle);
            Thread warmup = new Thread(task, "udl-warm");
            // Daemon so the warmup thread never keeps the process alive.
            warmup.setDaemon(true);
            warmup.start();
        } catch (Throwable t) {}
    }
}
