/*
 * Task that clears the listener's primary slot and returns null to finish().
 */
package app.webview;

import app.misc.MultiRoleHolder;

public final class ClearTask extends LinkTask {
    @Override
    public final Object doInBackground(Object[] objects) {
        // Runs on the worker thread, so this write is not made on the UI thread.
        listener.primary = null;
        return null;
    }

    public ClearTask(MultiRoleHolder listener) {
        super(listener);
    }
}
