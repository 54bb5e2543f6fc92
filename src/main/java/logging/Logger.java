/*
 * A static interface method, called as Logger.error, that passes the throwable so Log prints its
 * stack trace.
 */
package logging;

import android.util.Log;

/**
 * The measurement runtime's logger, as the components' source hands it out; error logs an error
 * under a tag.
 */
public interface Logger {
    static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
