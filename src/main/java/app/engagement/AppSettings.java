/*
 * Five LogChannels, one per android.util.Log priority from VERBOSE to ERROR, each writing under
 * the "Measurement" tag.
 */
package app.engagement;

import android.util.Log;

/**
 * The measurement runtime's settings, as the components' source hands them out, with the debug
 * log they write to.
 */
public class AppSettings {
    public final LogChannel debugLog = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
}
