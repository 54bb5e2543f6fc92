package app.engagement;

import android.util.Log;

/**
 * The measurement runtime's settings, as the components' source hands them out, with the debug
 * log they write to.
 */
public class AppSettings {
    public final LogChannel debugLog = new LogChannel(Log.DEBUG);
}
