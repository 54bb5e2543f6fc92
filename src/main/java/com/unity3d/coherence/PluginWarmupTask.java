package com.unity3d.coherence;

/**
 * Runnable that runs the native plugin warmup for a session handle,
 * ignoring any failure.
 */
public final class PluginWarmupTask implements Runnable {

    public final long handle;

    public PluginWarmupTask(long handle) {
        this.handle = handle;
    }

    @Override
    public void run() {
        // Every Throwable is swallowed so a warmup failure cannot kill this daemon thread.
        try { CoherenceBridge.warmPlugins(handle); } catch (Throwable t) {}
    }
}
