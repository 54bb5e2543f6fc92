/*
 * Writes through Log.println under the "Measurement" tag at the channel's fixed priority,
 * appending values after ": " and separating them with ", ".
 */
package app.engagement;

import android.util.Log;

/** One priority of the measurement log. */
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    /** Logs the message followed by the value, as "message: value". */
    public void log(long value, String message) {
        // For example, log(42, "Queued") prints "Queued: 42".
        Log.println(priority, "Measurement", message + ": " + value);
    }

    public void log(String message) {
        Log.println(priority, "Measurement", message);
    }

    public void logValue(Object value, String message) {
        // A null value prints as "null" through string concatenation.
        Log.println(priority, "Measurement", message + ": " + value);
    }

    /**
     * Unlike the other methods, the message comes first here and the values after it.
     */
    public void logThree(String message, Object value, Object value2, Object value3) {
        Log.println(priority, "Measurement", message + ": " + value + ", " + value2 + ", " + value3);
    }

        public void logValues(Object value, Object value2, String message) {
        Log.println(priority, "Measurement", message + ": " + value + ", " + value2);
    }
}
