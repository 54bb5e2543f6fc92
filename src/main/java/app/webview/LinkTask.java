/*
 * Base AsyncTask that shares one MultiRoleHolder with its subclasses. Its result string goes from
 * onPostExecute to finish().
 */
package app.webview;

import android.os.AsyncTask;

import com.facebook.applinks.b_2;

import app.misc.MultiRoleHolder;

public abstract class LinkTask extends AsyncTask {
    public final MultiRoleHolder listener;
    public b_2 link;

    public LinkTask(MultiRoleHolder listener) {
        this.listener = listener;
    }

    /**
     * The base version ignores the string. If a link is set, it clears the link's d_3 and calls
     * c() on it.
     */
    public void finish(String string) {
        if (link != null) {
            link.d_3 = null;
            link.c();
        }
    }

    @Override
    public void onPostExecute(Object string) {
        finish((String) string);
    }
}
